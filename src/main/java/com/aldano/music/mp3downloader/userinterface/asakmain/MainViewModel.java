/*
 * Player view model for the main screen that keeps a media browser subscription open for its own
 * lifetime. The constructor subscribes browseCallback to the ID "root_id" on the connection's
 * MediaBrowserCompat, and onCleared unsubscribes that same callback from that same ID. The two
 * calls must therefore keep using one callback instance and one ID.
 */
package com.aldano.music.mp3downloader.userinterface.asakmain;

import alarm.AppProviderAdapter;

import android.support.v4.media.MediaBrowserCompat;
import android.text.TextUtils;

import com.aldano.music.mp3downloader.userinterface.BasePlayerViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import service.MusicServiceConnection;

public final class MainViewModel extends BasePlayerViewModel {

    /**
     * Final and created once, so the instance unsubscribed in onCleared is the one subscribed in
     * the constructor.
     */
    public final ChildrenCallback browseCallback = new ChildrenCallback();

    public MainViewModel(AppProviderAdapter mRepository, MusicServiceConnection mMusicServiceConnection) {

        super(mRepository,mMusicServiceConnection);
        Intrinsics.checkNotNullParameter(mRepository,"mRepository");
        Intrinsics.checkNotNullParameter(mMusicServiceConnection,"mMusicServiceConnection");

        String parentId = "root_id";
        Intrinsics.checkNotNullParameter(parentId, "parentId");
        ChildrenCallback callback= browseCallback;
        Intrinsics.checkNotNullParameter(callback, "callback");
        // subscribe the callback to the browser root
        MediaBrowserCompat mediaBrowser = mMusicServiceConnection.mediaBrowser;
        // A connection without a media browser makes construction fail with a NullPointerException
        // before any subscription is made.
        Objects.requireNonNull(mediaBrowser);
        if (TextUtils.isEmpty(parentId)) {
            throw new IllegalArgumentException("parentId is empty");
        }
        mediaBrowser.subscribe(parentId, callback);


    }

    @Override
    public void onCleared() {
        // Runs the base cleanup first, then drops the subscription made in the constructor.
        super.onCleared();
        StackTraceElement item = new Throwable().getStackTrace()[1];
        MusicServiceConnection connection = this.musicServiceConnection;
        ChildrenCallback callback = this.browseCallback;
        Objects.requireNonNull(connection);
        Intrinsics.checkNotNullParameter("root_id", "parentId");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // unsubscribe the callback from the browser root
        MediaBrowserCompat mediaBrowser = connection.mediaBrowser;
        Objects.requireNonNull(mediaBrowser);
        if (TextUtils.isEmpty("root_id")) {
            throw new IllegalArgumentException("parentId is empty");
        }
        mediaBrowser.unsubscribe("root_id", callback);
    }

}
