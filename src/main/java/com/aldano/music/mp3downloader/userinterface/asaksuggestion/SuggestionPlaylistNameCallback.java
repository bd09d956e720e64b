/*
 * Turns a playlist name entered on the search screen into a call that creates a new playlist
 * holding the stored song. The generic invoke casts its argument to String and passes it to the
 * search view model.
 */
package com.aldano.music.mp3downloader.userinterface.asaksuggestion;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import model.Song;

public final class SuggestionPlaylistNameCallback extends Lambda implements Function1 {

    public final Song song;

    public SuggestionPlaylistNameCallback(final SearchMusicActivity searchActivity, final Song song) {
        // Arity 1 tells the Kotlin Lambda base that this function takes exactly one argument, the
        // entered name.
        super(1);

        this.activity = searchActivity;
        this.song = song;
    }

    public final SearchMusicActivity activity;

    @Override
    public Object invoke(Object o) {
        String name = (String) o;
        invoke(name);
        return Unit.INSTANCE;
    }

    private void invoke(String name) {
        activity.getSearchViewModel().createNewPlaylist(song, name);

    }
}
