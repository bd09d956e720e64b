/*
 * Holds the state of the offline add-to-playlist page: the repository, a loaded flag, the song
 * list and the target playlist id. It also holds a stream of song-list results that observers read
 * through result.
 */
package com.aldano.music.mp3downloader.userinterface.asakaddsongtoplaylist.offline;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import model.Song;

import app.addsong.offline.OfflineRepository;

import app.repository.SimpleSingleLiveEvent;

import app.resource.Resource;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class OfflineViewModel extends ViewModel {
    public final OfflineRepository repository;
    public boolean hasLoaded;
    public ArrayList<Song> songs = new ArrayList<>();
    /**
     * The playlist the songs are added to; -1 until the page has read ARG_PLAYLIST_ID.
     */
    public int playlistId = -1;

    /**
     * result is this same object typed as LiveData, so code that holds only result can observe
     * values but cannot set them.
     */
    public final SimpleSingleLiveEvent<Resource<List<Song>>> mutableResult = new SimpleSingleLiveEvent<>();
    public final LiveData<Resource<List<Song>>> result = mutableResult;

    public OfflineViewModel(OfflineRepository mRepository) {
        Intrinsics.checkNotNullParameter(mRepository, "mRepository");
        repository = mRepository;
    }
}
