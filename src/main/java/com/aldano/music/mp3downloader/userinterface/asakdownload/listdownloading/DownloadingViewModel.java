/*
 * Player view model for the in-progress downloads list, built on LocalStorage and the music
 * service connection, both of which reach BasePlayerViewModel first.
 */
package com.aldano.music.mp3downloader.userinterface.asakdownload.listdownloading;

import app.repository.SimpleSingleLiveEvent;

import app.resource.Resource;

import com.aldano.music.mp3downloader.userinterface.BasePlayerViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.downloading.LocalStorage;

import download.DownloadInfo;

import service.MusicServiceConnection;

public final class DownloadingViewModel extends BasePlayerViewModel {

    public final LocalStorage  localStorage;

    /**
     * One-shot event carrying a Resource of DownloadInfo items; unlike the other fields it is not
     * final, so the reference itself can be replaced.
     */
    public SimpleSingleLiveEvent<Resource<List<DownloadInfo>>> downloads = new SimpleSingleLiveEvent<>();

    /**
     * Both arguments must be non-null. The storage goes to the base class and is also kept as
     * localStorage.
     */
    public DownloadingViewModel(LocalStorage mRepository, MusicServiceConnection mMusicServiceConnection) {
        super(mRepository,mMusicServiceConnection);
        Intrinsics.checkNotNullParameter(mRepository,"mRepository");
        Intrinsics.checkNotNullParameter(mMusicServiceConnection,"mMusicServiceConnection");

       localStorage  = mRepository;

    }

}
