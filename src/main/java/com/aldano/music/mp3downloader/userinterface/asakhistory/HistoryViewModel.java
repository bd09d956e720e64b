package com.aldano.music.mp3downloader.userinterface.asakhistory;

import app.repository.SimpleSingleLiveEvent;

import app.resource.Resource;

import model.Song;

import com.aldano.music.mp3downloader.userinterface.BasePlayerViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import history.HistoryRepository;
import history.LoadAllHistoryTask;

import app.util.CoroutineLauncher;

import service.MusicServiceConnection;

/**
 * ViewModel for play history. It holds the history repository and a list of songs published
 * through mutableHistory.
 */
public final class HistoryViewModel  extends BasePlayerViewModel  {

    public final HistoryRepository historyRepository;


    public ArrayList<Song> historySongs = new ArrayList<>();
    public final SimpleSingleLiveEvent<Resource<List<Song>>> mutableHistory = new SimpleSingleLiveEvent<>();


    /**
     * Both arguments must be non-null. The repository goes to the base class and is also kept as
     * historyRepository.
     */
    public HistoryViewModel (HistoryRepository mRepository,MusicServiceConnection mMusicServiceConnection)  {
        super(mRepository,mMusicServiceConnection);
        Intrinsics.checkNotNullParameter(mRepository,"mRepository");
        Intrinsics.checkNotNullParameter(mMusicServiceConnection,"mMusicServiceConnection");

        historyRepository  = mRepository;

    }

    /**
     * The whole history as last loaded; the screen's search filters this list.
     */
    public final ArrayList<Song> getAllHistory() {
        return historySongs;
    }

    /**
     * Loads the whole history, the last played first, and posts it on mutableHistory.
     */
    public final void loadSongs() {
        CoroutineLauncher.launch(new LoadAllHistoryTask(this));
    }
}
