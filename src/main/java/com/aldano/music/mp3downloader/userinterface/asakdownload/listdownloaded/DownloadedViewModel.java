/*
 * Holds the state behind the downloaded-songs list: a player view model that keeps its
 * DownloadedRepository and offers a plain song list plus a one-shot event carrying a Resource of
 * songs. The constructor passes both dependencies to BasePlayerViewModel, then checks them and
 * stores the repository.
 */
package com.aldano.music.mp3downloader.userinterface.asakdownload.listdownloaded;

import androidx.lifecycle.LiveData;

import app.downloaded.DownloadedRepository;

import app.repository.SimpleSingleLiveEvent;

import model.Song;

import com.aldano.music.mp3downloader.userinterface.BasePlayerViewModel;

import app.resource.Resource;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import service.MusicServiceConnection;

public final class DownloadedViewModel extends BasePlayerViewModel {

    public final DownloadedRepository downloadedRepository;

    /**
     * Starts empty and stays mutable; final only fixes which list object this is, not its
     * contents.
     */
    public final ArrayList<Song> downloadedSongs = new ArrayList<>();
    public final SimpleSingleLiveEvent<Resource<List<Song>>> mutableSongs = new SimpleSingleLiveEvent<>();
    /**
     * The same object as mutableSongs, exposed under the LiveData type for observers.
     */
    public final LiveData<Resource<List<Song>>> songs = mutableSongs;


    /**
     * The repository goes to the base class and is also kept as downloadedRepository for use here. Both
     * arguments must be non-null.
     */
    public DownloadedViewModel(DownloadedRepository mRepository,MusicServiceConnection mMusicServiceConnection) {
        super(mRepository,mMusicServiceConnection);
        Intrinsics.checkNotNullParameter(mRepository,"mRepository");
        Intrinsics.checkNotNullParameter(mMusicServiceConnection,"mMusicServiceConnection");

        downloadedRepository  = mRepository;

    }

}
