/*
 * Keeps a view model for the album screen that listens to the device's external audio media store
 * for its whole lifetime and launches an album-loading coroutine on each change. The observer is
 * registered in the constructor and unregistered in onCleared, so the registration lasts exactly
 * as long as the view model and is not tied to any view.
 */
package com.aldano.music.mp3downloader.userinterface.asakmain.album;

import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.aldano.music.mp3downloader.base.AsakApplication;
import com.aldano.music.mp3downloader.userinterface.BasePlayerViewModel;

import album.Album;
import album.AlbumRepository;
import album.LoadAllAlbumCoroutine;

import app.repository.SimpleSingleLiveEvent;
import app.resource.Resource;
import service.MusicServiceConnection;
import app.util.CoroutineLauncher;

import java.util.List;

public final class AlbumViewModel extends BasePlayerViewModel {

  public final AlbumRepository repository;

  public final SimpleSingleLiveEvent<Resource<List<Album>>> albums = new SimpleSingleLiveEvent<>();

  public final SimpleSingleLiveEvent<Integer> albumCount = new SimpleSingleLiveEvent<>();

  public ContentObserver mediaObserver;

  public AlbumViewModel(AlbumRepository mRepository,
      final MusicServiceConnection mMusicServiceConnection) {
    super(mRepository, mMusicServiceConnection);
    this.repository = mRepository;

    // Reloads the albums whenever the device's audio media changes.
    mediaObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {

      // Runs on the main thread because the observer's Handler wraps the main Looper; the boolean
      // argument is ignored, so every change triggers a full reload with a null second argument.
      @Override public void onChange(boolean b) {
        CoroutineLauncher.launch(new LoadAllAlbumCoroutine(AlbumViewModel.this,null));
      }
    };

    // Passing true means changes to descendant URIs under the audio collection also reach the
    // observer.
    AsakApplication
        .Companion
        .getInstance()
        .getContentResolver()
        .registerContentObserver(MediaStore
            .Audio
            .Media
            .EXTERNAL_CONTENT_URI, true, mediaObserver);

  }

  @Override public void onCleared() {
    super.onCleared();
    // The anonymous observer holds a reference to this view model, so without this call the
    // content resolver would keep the view model reachable after it is cleared.
    AsakApplication.Companion.getInstance().getContentResolver().unregisterContentObserver(mediaObserver);
  }
}
