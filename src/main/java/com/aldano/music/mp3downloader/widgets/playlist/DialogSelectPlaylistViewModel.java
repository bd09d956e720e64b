/*
 * Holds the repository and one playlist LiveData under two fields that point to the same object.
 * The mutable one is for writing and the read-only one for observers. The constructor rejects a
 * null repository before keeping it.
 */
package com.aldano.music.mp3downloader.widgets.playlist;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.resource.Resource;

import com.aldano.music.mp3downloader.base.basemodules.appdatabase.AppProvider;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import playlist.model.PlaylistUI;

/**
 * View model of the add-to-playlist sheet. Its work is done by the extensions in app.playlist
 * (loadPlaylistCoroutine, addSongToPlaylistCoroutine); the loaded playlists are posted to
 * mutablePlaylists and observed as playlistsLiveData.
 */
public final class DialogSelectPlaylistViewModel extends ViewModel {
    public final AppProvider repository;
    public final MutableLiveData<Resource<List<PlaylistUI>>> mutablePlaylists = new MutableLiveData<>();
    /**
     * The same object as mutablePlaylists, typed as LiveData so observers cannot post to it.
     */
    public final LiveData<Resource<List<PlaylistUI>>> playlistsLiveData = mutablePlaylists;

    public DialogSelectPlaylistViewModel(AppProvider mRepository) {
        // Throws a NullPointerException naming mRepository when it is null.
        Intrinsics.checkNotNullParameter(mRepository, "mRepository");
        repository = mRepository;
    }
}
