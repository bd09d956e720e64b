/*
 * Keeps the search query of the add-songs screen in one LiveData that starts without a value, so
 * observers get nothing until the first edit; the field is final, so every page observes the same
 * object.
 */
package com.aldano.music.mp3downloader.userinterface.asakaddsongtoplaylist;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Activity-scoped view model of the add-songs screen, shared by its pages. songUpdates carries the
 * search query typed in the activity to the pages.
 */
public final class AddSongToPlaylistViewModel extends ViewModel {
    public final MutableLiveData<String> songUpdates = new MutableLiveData<>();
}
