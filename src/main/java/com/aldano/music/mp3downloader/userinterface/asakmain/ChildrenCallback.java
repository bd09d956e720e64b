/*
 * Subscription callback for the media browser root; on load it only rejects a null parent ID or
 * child list and does nothing with the items.
 */
package com.aldano.music.mp3downloader.userinterface.asakmain;

import android.support.v4.media.MediaBrowserCompat;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ChildrenCallback extends MediaBrowserCompat.SubscriptionCallback {

    @Override
    public void onChildrenLoaded(String parentId, List<MediaBrowserCompat.MediaItem> mediaItems) {
        Intrinsics.checkNotNullParameter(parentId, "parentId");
        Intrinsics.checkNotNullParameter(mediaItems, "children");
    }
}
