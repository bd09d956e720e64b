/*
 * Player view model for the download screen that adds nothing to BasePlayerViewModel. It passes
 * the database provider and service connection to the base constructor, then null-checks both.
 */
package com.aldano.music.mp3downloader.userinterface.asakdownload;

import app.data.provider.AppDatabaseProvider;

import service.MusicServiceConnection;

import com.aldano.music.mp3downloader.userinterface.BasePlayerViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadActViewModel extends BasePlayerViewModel {
   public DownloadActViewModel(AppDatabaseProvider mRepository, MusicServiceConnection mMusicServiceConnection) {
      super(mRepository, mMusicServiceConnection);
      Intrinsics.checkNotNullParameter(mRepository, "mRepository");
      Intrinsics.checkNotNullParameter(mMusicServiceConnection, "mMusicServiceConnection");
   }
}
