/*
 * Immutable event carrying the DownloadingItem row that changed; subscribers may read it or, like
 * the downloading tab, ignore it and reload everything.
 */
package app.event;

import app.data.entity.DownloadingItem;

/**
 * Posted by DownloadService each time a stored download changes (progress, pause, failure,
 * completion), and again once a finished file has been handed to the media scanner. The
 * downloading tab shows the new state, the downloaded tab and the now-playing list reload.
 */
public final class DownloadUpdateEvent {
    public final DownloadingItem item;

    public DownloadUpdateEvent(DownloadingItem item) {
        this.item = item;
    }
}
