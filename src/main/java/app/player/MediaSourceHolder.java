/*
 * Pairs a wrapped media source with bookkeeping: the ids of its media periods, a reference count,
 * a prepared flag and a uid, with the timeline and uid exposed through TimelineHolder.
 */
package app.player;

import com.google.android.gms.internal.ads.gy;
import com.google.android.gms.internal.ads.iy;

import java.util.ArrayList;
import java.util.List;

public final class MediaSourceHolder implements TimelineHolder {
    public final gy mediaSource;
    public final List<MediaPeriodId> mediaPeriods;
    public int referenceCount;
    public boolean isPrepared;
    public final Object uid;

    public MediaSourceHolder(iy source, boolean useLazyPreparation) {
        this.mediaSource = new gy(source, useLazyPreparation);
        this.mediaPeriods = new ArrayList<>();
        // A plain new Object, so each holder's uid equals only itself.
        this.uid = new Object();
    }

    @Override
    public final Timeline getTimeline() {
        return this.mediaSource.n;
    }

    @Override
    public final Object getUid() {
        return this.uid;
    }
}
