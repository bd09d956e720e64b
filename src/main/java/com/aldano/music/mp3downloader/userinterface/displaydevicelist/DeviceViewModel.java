/*
 * Keeps the device-song screen's data and forwards its play, queue and playlist actions to the
 * matching inherited BasePlayerViewModel methods. The constructor hands both dependencies to the
 * superclass, rejects nulls with Kotlin's parameter checks, and keeps the repository. The song
 * list and the LiveData are exposed through getters that return the same instances, not copies.
 */
package com.aldano.music.mp3downloader.userinterface.displaydevicelist;

import androidx.lifecycle.MutableLiveData;

import app.devicelist.DeviceRepository;
import app.resource.Resource;

import com.aldano.music.mp3downloader.userinterface.BasePlayerViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import model.Song;
import service.MusicServiceConnection;

/**
 * View model of the device songs screen. The loaded songs are kept in songs (also read as
 * deviceSongs); the full list and the filtered search results go out through one LiveData,
 * songsLiveData (also written as searchResults).
 */
public final class DeviceViewModel extends BasePlayerViewModel {
    public final DeviceRepository repository;
    /**
     * A mutable list shared by reference: callers of getDeviceSongs change this very list.
     */
    public final ArrayList<Song> songs = new ArrayList<>();
    public final MutableLiveData<Resource<List<Song>>> songsLiveData = new MutableLiveData<>();

    public DeviceViewModel(DeviceRepository mRepository, MusicServiceConnection mMusicServiceConnection) {
        super(mRepository, mMusicServiceConnection);
        // checkNotNullParameter throws a NullPointerException that names the parameter.
        Intrinsics.checkNotNullParameter(mRepository, "mRepository");
        Intrinsics.checkNotNullParameter(mMusicServiceConnection, "mMusicServiceConnection");
        repository = mRepository;
    }

    public final ArrayList<Song> getDeviceSongs() {
        return songs;
    }

    public final MutableLiveData<Resource<List<Song>>> getSearchResults() {
        return songsLiveData;
    }

    public final void playAll(List<Song> list) {
        playAllSong(list);
    }

    public final void addToQueue(Song song) {
        addSongToQueue(song);
    }

    public final void playNext(Song song) {
        addSongToPlayNext(song);
    }

    public final void addToNewPlaylist(Song song, String name) {
        createNewPlaylist(song, name);
    }
}
