/*
 * Deferred, argument-less action for the search screen. When invoked, it converts the stored
 * DataModel into a Song through MediaMetadataMapper, asks the activity to download that song, and
 * returns Unit.
 */
package com.aldano.music.mp3downloader.userinterface.asaksuggestion;

import app.data.DataModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.mapper.MediaMetadataMapper;

public final class SuggestionSongAction extends Lambda implements Function0 {
    public SuggestionSongAction(final SearchMusicActivity searchActivity, final DataModel song) {
        super(0);
        this.activity = searchActivity;
        this.song = song;
    }

    public final SearchMusicActivity activity;
    public final DataModel song;

    @Override
    public Object invoke() {
        // The mapping happens at call time, not at construction.
        activity.downloadSong(MediaMetadataMapper.toSong(song));
        return Unit.INSTANCE;
    }
}
