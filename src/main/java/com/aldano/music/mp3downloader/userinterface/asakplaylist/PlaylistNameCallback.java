/*
 * Turns the playlist name typed into a dialog into a request to create a new playlist holding one
 * song. The generic invoke casts its argument to String and passes it, with the stored song, to
 * the detail view model.
 */
package com.aldano.music.mp3downloader.userinterface.asakplaylist;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import model.Song;

public final class PlaylistNameCallback extends Lambda implements Function1 {

    public final Song song;

    public PlaylistNameCallback(final DetailPlaylistActivity DetailPlaylistActivity, final Song song) {
        // Arity 1 tells the Kotlin Lambda base that this function takes exactly one argument, the
        // entered name.
        super(1);

        this.activity = DetailPlaylistActivity;
        this.song = song;
    }

    public final DetailPlaylistActivity activity;

    @Override
    public Object invoke(Object o) {
        String name = (String) o;
        invoke(name);
        return Unit.INSTANCE;
    }

    private void invoke(String name) {
        activity.getDetailViewModel().createNewPlaylist(song, name);

    }
}
