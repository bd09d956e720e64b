/*
 * Defines a view model for the history screen. It passes its repository to the base player view
 * model, exposes a single-live-event for a resource-wrapped song list, and holds a mutable song
 * list that starts empty.
 */
package com.aldano.music.mp3downloader.userinterface.asakmain.history;

import model.Song;

import com.aldano.music.mp3downloader.userinterface.BasePlayerViewModel;

import app.repository.SimpleSingleLiveEvent;
import app.resource.Resource;
import service.MusicServiceConnection;

import history.HistoryRepository;

import java.util.ArrayList;
import java.util.List;

public final class HistoryFragViewModel
    extends BasePlayerViewModel {

  public final SimpleSingleLiveEvent<Resource<List<Song>>> history =new SimpleSingleLiveEvent<>( );
  public final HistoryRepository repository;
  public ArrayList<Song> historyItems = new ArrayList<>();

  public HistoryFragViewModel(HistoryRepository mRepository,
      MusicServiceConnection mMusicServiceConnection) {
    super(mRepository, mMusicServiceConnection);
    // The same repository goes to the base constructor and is kept here with its specific
    // HistoryRepository type.
    this.repository = mRepository;

  }
}
