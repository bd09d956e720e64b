/*
 * Keeps the application-thread view of a player as a PlaybackInfo snapshot and turns each change
 * of it into listener events. Operations such as seekTo and stop first build a masked snapshot
 * locally, increment pendingOperationAcks and post a message to the internal player's handler.
 * They then pass the snapshot to updatePlaybackInfo, which compares old and new fields, queues one
 * event per difference, recomputes available commands and flushes. While the timeline is empty,
 * maskingWindowIndex and maskingWindowPositionMs are reported as the current window and position.
 * The period field is refilled by many timeline lookups, so its contents hold only right after the
 * call that fills it.
 */
package app.player;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.ads.zzaeg;
import com.google.android.gms.internal.ads.zzafx;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArraySet;

import playback.PlaybackInfoUpdateTask;

public final class ExoPlayerImpl extends com.google.android.gms.internal.ads.k0_2 {
    /**
     * Window position recorded while the timeline is empty, with the unset sentinel stored as 0;
     * getCurrentPositionUsInternal and the empty-timeline branch of maskTimelineAndPosition read
     * it, converted to microseconds.
     */
    public long maskingWindowPositionMs;
    /**
     * Incremented once by seekTo and once by stop, before the matching message goes to the
     * internal player.
     */
    public int pendingOperationAcks;
    public int discontinuityReason;
    public boolean hasPendingDiscontinuity;
    public int playWhenReadyChangeReason;
    public final com.google.android.gms.internal.ads.t0_2[] renderers;
    public final com.google.android.gms.internal.ads.vy trackSelector;
    public final MediaSourceFactory mediaSourceFactory;
    public final BandwidthMeter bandwidthMeter;
    @Nullable
    public final com.google.android.gms.internal.ads.di analyticsCollector;
    public final boolean useLazyPreparation;
    public final Looper applicationLooper;
    public final Clock clock;
    /**
     * Events queued with queueEvent are delivered only when updatePlaybackInfo calls flushEvents,
     * so listeners get one batch per update.
     */
    public final ListenerSet<PlayerEventListener> listeners;
    /**
     * A copy-on-write set, so the loops in updatePlaybackInfo iterate a snapshot even if listeners
     * are added or removed meanwhile.
     */
    public final CopyOnWriteArraySet<AudioOffloadListener> audioOffloadListeners;
    public final List<MediaSourceHolderSnapshot> mediaSourceHolderSnapshots;
    public ShuffleOrder shuffleOrder;
    /**
     * Holds one null slot per renderer; used for the initial dummy state and whenever masking
     * drops the track selection.
     */
    public final com.google.android.gms.internal.ads.wy emptyTrackSelectorResult;
    /**
     * Refilled by timeline lookups throughout the class; read its fields only right after the
     * lookup that filled it.
     */
    public final Period period;
    /**
     * Built once in the constructor; every recomputation of availableCommands in
     * updatePlaybackInfo starts from this set.
     */
    public final Commands permanentAvailableCommands;
    public Commands availableCommands;
    public MediaMetadata mediaMetadata;
    /**
     * -1 means no masked window, and zzv reports that as window 0;
     * getPeriodPositionOrMaskWindowPosition sets it for an empty timeline.
     */
    public int maskingWindowIndex;
    public final HandlerWrapper playbackInfoUpdateHandler;
    public final PlaybackInfoUpdateListener playbackInfoUpdateListener;
    /**
     * Replaced only in updatePlaybackInfo after construction, which first saves the previous value
     * for comparison.
     */
    public PlaybackInfo playbackInfo;
    /**
     * Commands reach it as messages on its handler: 3 carrying a SeekPosition from seekTo, and 6
     * from stop.
     */
    public final com.google.android.gms.internal.ads.n0_2 internalPlayer;

    @SuppressLint("HandlerLeak")
    public ExoPlayerImpl(com.google.android.gms.internal.ads.t0_2[] renderers,
            com.google.android.gms.internal.ads.vy trackSelector, MediaSourceFactory mediaSourceFactory,
            LoadControl loadControl, BandwidthMeter bandwidthMeter,
            com.google.android.gms.internal.ads.di analyticsCollector, boolean lazyPreparation,
            SeekParameters seekParameters, long seekBackIncrementMs, long seekForwardIncrementMs,
            LivePlaybackSpeedControl livePlaybackSpeedControl, long releaseTimeoutMs,
            boolean pauseAtEndOfMediaItems, Clock clock, Looper applicationLooper, Player playerForListeners,
            Commands additionalPermanentAvailableCommands, byte[] bytes) {
        // Logs an init line tagged with this instance's identity hash and the device debug info.
        String hashCodeHex = Integer.toHexString(System.identityHashCode(this));
        String deviceDebugInfo = Util.DEVICE_DEBUG_INFO;
        // 30 is the length of the fixed text appended below, so the initial capacity matches the
        // finished string.
        StringBuilder stringBuilder = new StringBuilder(30 + String.valueOf(hashCodeHex).length() + String.valueOf(deviceDebugInfo).length());
        stringBuilder.append("Init ");
        stringBuilder.append(hashCodeHex);
        stringBuilder.append(" [");
        stringBuilder.append("ExoPlayerLib/2.15.0");
        stringBuilder.append("] [");
        stringBuilder.append(deviceDebugInfo);
        stringBuilder.append("]");
        android.util.Log.i("ExoPlayerImpl", stringBuilder.toString());
        // The renderer count sizes both arrays of emptyTrackSelectorResult.
        int renderersLength = renderers.length;
        this.renderers = renderers;
        Objects.requireNonNull(trackSelector);
        this.trackSelector = trackSelector;
        this.mediaSourceFactory = mediaSourceFactory;
        this.bandwidthMeter = bandwidthMeter;
        this.analyticsCollector = analyticsCollector;
        boolean collectorUnbound = true;
        this.useLazyPreparation = true;
        this.applicationLooper = applicationLooper;
        this.clock = clock;
        this.listeners = new ListenerSet<>(applicationLooper, clock,
                new com.google.android.gms.internal.ads.qb_2(playerForListeners));
        audioOffloadListeners = new CopyOnWriteArraySet<>();
        this.mediaSourceHolderSnapshots = new ArrayList<>();
        shuffleOrder = new ShuffleOrder(0);
        this.emptyTrackSelectorResult = new com.google.android.gms.internal.ads.wy(new RendererConfiguration[renderersLength],
                new ExoTrackSelection[renderersLength], null, null);
        period = new Period();
        CommandsBuilder commandsBuilder = new CommandsBuilder();
        // Ten command ids that are always permanent; the loop bound 10 equals the array length, so
        // every id is added.
        int[] defaultCommands = {1, 2, 12, 13, 14, 15, 16, 17, 18, 19};
        FlagSetBuilder flagsBuilder = commandsBuilder.flagsBuilder;
        for (int i = 0; i < 10; i++) {
            flagsBuilder.add(defaultCommands[i]);
        }
        // addIf with a constant true always adds 28; the caller's extra commands then join the
        // permanent set.
        commandsBuilder.addIf(28, true);
        commandsBuilder.addAll(additionalPermanentAvailableCommands);
        permanentAvailableCommands = commandsBuilder.build();
        // The initial available set is the permanent set plus 3 and 9, appended straight into the
        // flag set, each append preceded by a check on the builder's buildCalled flag.
        CommandsBuilder availableCommandsBuilder = new CommandsBuilder();
        availableCommandsBuilder.addAll(permanentAvailableCommands);
        FlagSetBuilder availableFlags = availableCommandsBuilder.flagsBuilder;
        com.google.android.gms.internal.ads.ys.j(!availableFlags.buildCalled);
        availableFlags.flags.append(3, true);
        FlagSetBuilder availableFlags2 = availableCommandsBuilder.flagsBuilder;
        com.google.android.gms.internal.ads.ys.j(!availableFlags2.buildCalled);
        availableFlags2.flags.append(9, true);
        availableCommands = availableCommandsBuilder.build();
        mediaMetadata = MediaMetadata.EMPTY;
        this.maskingWindowIndex = -1;
        // The clock must be a DefaultClock or this cast throws ClassCastException; the handler it
        // creates runs on the application looper.
        DefaultClock defaultClock = (DefaultClock) clock;
        this.playbackInfoUpdateHandler = defaultClock.createHandler(applicationLooper, null);
        // seekTo casts this listener back to PlayerCallback to reach the player, so it must stay
        // that type.
        playbackInfoUpdateListener = new PlayerCallback(this, 0);
        // Starts from a dummy snapshot holding the empty track selection, so the first
        // updatePlaybackInfo has a previous state to diff against.
        playbackInfo = PlaybackInfo.createDummy(this.emptyTrackSelectorResult);
        // The analytics collector may only be bound to one player at a time.
        com.google.android.gms.internal.ads.ys.j(analyticsCollector.s != null && !analyticsCollector.d.b.isEmpty() ? false : collectorUnbound);
        // Binds the collector to the player given for listeners and gives it a handler on the
        // application looper; the collector's field a must also be a DefaultClock for this cast.
        analyticsCollector.s = playerForListeners;
        analyticsCollector.y = ((DefaultClock) analyticsCollector.a).createHandler(applicationLooper, null);
        // The collector's ListenerSet is replaced by one with the same listeners and clock but on
        // the application looper, built with a wg tied to the collector and player.
        ListenerSet previousListeners = analyticsCollector.f;
        com.google.android.gms.internal.ads.wg iterationFinishedEvent =
                new com.google.android.gms.internal.ads.wg(analyticsCollector, playerForListeners);
        analyticsCollector.f = new ListenerSet<>(previousListeners.listeners, applicationLooper,
                previousListeners.clock, iterationFinishedEvent);
        // The collector then receives this player's events like any other listener.
        this.listeners.add(analyticsCollector);
        Handler handler = new Handler(applicationLooper);
        // bandwidthMeter must be a DefaultBandwidthMeter; removing the collector before adding it
        // keeps it registered once, paired with a handler on the application looper.
        BandwidthEventDispatcher eventDispatcher = ((DefaultBandwidthMeter) bandwidthMeter).eventDispatcher;
        eventDispatcher.removeListener(analyticsCollector);
        eventDispatcher.listeners.add(new HandlerAndListener(handler, analyticsCollector));
        // The internal player receives the same renderers, track selector, empty result and
        // DefaultClock, plus playbackInfoUpdateListener.
        internalPlayer = new com.google.android.gms.internal.ads.n0_2(renderers, trackSelector,
                this.emptyTrackSelectorResult, loadControl, bandwidthMeter, 0, false, analyticsCollector,
                seekParameters, livePlaybackSpeedControl, 500L, false, applicationLooper, defaultClock,
                playbackInfoUpdateListener, null);
    }

    // Returns the requested content position, or 0 when none was requested.
    public static long getRequestedContentPositionUs(PlaybackInfo playbackInfo) {
        Window window = new Window();
        Period period = new Period();
        // Fills the local period only to learn the window index of the current period.
        playbackInfo.timeline.getPeriodByUid(playbackInfo.periodId.periodUid, period);
        long requestedContentPositionUs = playbackInfo.requestedContentPositionUs;
        // -9223372036854775807 is Long.MIN_VALUE + 1, compared here as the unset marker; in that
        // case the window is fetched and required non-null, and 0 is returned.
        if (requestedContentPositionUs == -9223372036854775807L) {
            Timeline timeline = playbackInfo.timeline;
            int windowIndex = period.windowIndex;
            requestedContentPositionUs = 0L;
            Objects.requireNonNull(timeline.getWindow(windowIndex, window, 0L));
        }
        return requestedContentPositionUs;
    }

    /**
     * True only in playback state 3 with playWhenReady set and suppression reason 0;
     * updatePlaybackInfo queues event 7 when this differs between old and new snapshots.
     */
    public static boolean isPlaying(PlaybackInfo playbackInfo) {
        return playbackInfo.playbackState == 3 && playbackInfo.playWhenReady
                && playbackInfo.playbackSuppressionReason == 0;
    }

    /**
     * With an empty timeline, returns maskingWindowIndex, which may be -1; otherwise looks up the
     * current period by uid and returns its window index, e.g. a period in window 2 gives 2.
     */
    public final int getCurrentWindowIndexInternal() {
        if (this.playbackInfo.timeline.isEmpty()) {
            return maskingWindowIndex;
        }
        PlaybackInfo playbackInfo = this.playbackInfo;
        return playbackInfo.timeline.getPeriodByUid(playbackInfo.periodId.periodUid, period).windowIndex;
    }

    /**
     * Returns microseconds: for an empty timeline, the masked millisecond position converted; for
     * an ad period, the stored position as is; for content, the period position, since
     * periodPositionUsToWindowPositionUs returns its input unchanged and only refills period.
     */
    public final long getCurrentPositionUsInternal(PlaybackInfo playbackInfo) {
        if (playbackInfo.timeline.isEmpty()) {
            return Timestamps.msToUs(maskingWindowPositionMs);
        }
        if (playbackInfo.periodId.isAd()) {
            return playbackInfo.positionUs;
        }
        Timeline timeline = playbackInfo.timeline;
        MediaPeriodId periodId = playbackInfo.periodId;
        long positionUs = playbackInfo.positionUs;
        periodPositionUsToWindowPositionUs(timeline, periodId, positionUs);
        return positionUs;
    }

    // Applies a new playback info and queues a listener event for every change.
    public final void updatePlaybackInfo(PlaybackInfo newPlaybackInfo, int timelineChangeReason,
            int playWhenReadyChangeReason, boolean seekProcessed, boolean positionDiscontinuity,
            int positionDiscontinuityReason, long discontinuityWindowStartPositionUs, int oldMaskingWindowIndex) {
        PlaybackInfo previousPlaybackInfo = this.playbackInfo;
        // Stored before any event is built, so zzv, zzA and the command checks below already read
        // the new snapshot.
        this.playbackInfo = newPlaybackInfo;
        boolean timelineChanged = !previousPlaybackInfo.timeline.equals(newPlaybackInfo.timeline);
        Timeline oldTimeline = previousPlaybackInfo.timeline;
        Timeline newTimeline = newPlaybackInfo.timeline;
        boolean newTimelineEmpty = newTimeline.isEmpty();
        // -1 marks no media item transition reason.
        Integer noReason = -1;
        Pair pair;
        // Decides whether the media item changed and why: both timelines empty gives no
        // transition, a switch between empty and non-empty gives reason 3, otherwise the window
        // uids of the old and new current periods are compared.
        if (newTimelineEmpty && oldTimeline.isEmpty()) {
            pair = new Pair<>(Boolean.FALSE, noReason);
        } else if (newTimeline.isEmpty() != oldTimeline.isEmpty()) {
            pair = new Pair<>(Boolean.TRUE, 3);
        } else if (!oldTimeline.getWindow(oldTimeline.getPeriodByUid(previousPlaybackInfo.periodId.periodUid, this.period).windowIndex, (Window) this.a, 0L).uid
                .equals(newTimeline.getWindow(newTimeline.getPeriodByUid(newPlaybackInfo.periodId.periodUid, this.period).windowIndex, (Window) this.a, 0L).uid)) {
            int transitionReason;
            // A different window maps discontinuity reason 0 to transition 1 and reason 1 to 2;
            // without such a discontinuity the timeline must have changed, else
            // IllegalStateException, and the reason is 3.
            if (positionDiscontinuity && positionDiscontinuityReason == 0) {
                transitionReason = 1;
            } else if (positionDiscontinuity && positionDiscontinuityReason == 1) {
                transitionReason = 2;
            } else {
                if (!timelineChanged) {
                    throw new IllegalStateException();
                }
                transitionReason = 3;
            }
            pair = new Pair<>(Boolean.TRUE, transitionReason);
        } else if (positionDiscontinuity && positionDiscontinuityReason == 0
                && previousPlaybackInfo.periodId.windowSequenceNumber < newPlaybackInfo.periodId.windowSequenceNumber) {
            // Same window uid, but a reason-0 discontinuity into a higher window sequence number
            // counts as transition 0; e.g. sequence 4 to 5 gives (true, 0), while 5 to 5 gives no
            // transition.
            pair = new Pair<>(Boolean.TRUE, 0);
        } else {
            pair = new Pair<>(Boolean.FALSE, noReason);
        }
        boolean mediaItemTransitioned = (Boolean) pair.first;
        int mediaItemTransitionReason = (Integer) pair.second;
        MediaMetadata newMediaMetadata = this.mediaMetadata;
        MediaItem mediaItem;
        // On a transition the media metadata restarts from the new window's item, or EMPTY when
        // the new timeline is empty or the item is null.
        if (mediaItemTransitioned) {
            if (!newPlaybackInfo.timeline.isEmpty()) {
                int windowIndex = newPlaybackInfo.timeline.getPeriodByUid(newPlaybackInfo.periodId.periodUid, this.period).windowIndex;
                mediaItem = newPlaybackInfo.timeline.getWindow(windowIndex, (Window) this.a, 0L).mediaItem;
            } else {
                mediaItem = null;
            }
            newMediaMetadata = mediaItem != null ? mediaItem.mediaMetadata : MediaMetadata.EMPTY;
        } else {
            mediaItem = null;
        }
        // When static metadata changed, each entry of each Metadata writes into a builder seeded
        // with the metadata chosen so far, and the result replaces it.
        if (!previousPlaybackInfo.staticMetadata.equals(newPlaybackInfo.staticMetadata)) {
            com.google.android.gms.internal.ads.o0_2 metadataBuilder = new com.google.android.gms.internal.ads.o0_2(newMediaMetadata);
            List<Metadata> staticMetadata = newPlaybackInfo.staticMetadata;
            for (int metadataIndex = 0; metadataIndex < staticMetadata.size(); metadataIndex++) {
                Metadata metadata = staticMetadata.get(metadataIndex);
                int entryIndex = 0;
                while (true) {
                    MetadataEntry[] entries = metadata.entries;
                    if (entryIndex >= entries.length) {
                        break;
                    }
                    entries[entryIndex].populateMediaMetadata(metadataBuilder);
                    entryIndex++;
                }
            }
            newMediaMetadata = new MediaMetadata(metadataBuilder);
        }
        // Compared against the field before overwriting it, so event 14 below fires only on a real
        // change.
        boolean mediaMetadataChanged = !newMediaMetadata.equals(this.mediaMetadata);
        this.mediaMetadata = newMediaMetadata;
        // Event 0 carries the caller's timeline change reason.
        if (!previousPlaybackInfo.timeline.equals(newPlaybackInfo.timeline)) {
            this.listeners.queueEvent(0, new PlaybackInfoIntEvent(newPlaybackInfo, timelineChangeReason, 1));
        }
        // For a discontinuity, event 11 gets PositionInfo for the old and new positions, both in
        // milliseconds.
        if (positionDiscontinuity) {
            Period oldPeriod = new Period();
            Object oldWindowUid;
            MediaItem oldMediaItem;
            Object oldPeriodUid;
            int oldPeriodIndex;
            // When the old timeline has content, the caller's oldMaskingWindowIndex is replaced by
            // the old period's window; otherwise the passed value is kept, as seekTo's value from
            // before masking or stop's -1.
            if (!previousPlaybackInfo.timeline.isEmpty()) {
                oldPeriodUid = previousPlaybackInfo.periodId.periodUid;
                previousPlaybackInfo.timeline.getPeriodByUid(oldPeriodUid, oldPeriod);
                oldMaskingWindowIndex = oldPeriod.windowIndex;
                oldPeriodIndex = previousPlaybackInfo.timeline.getIndexOfPeriod(oldPeriodUid);
                oldWindowUid = previousPlaybackInfo.timeline.getWindow(oldMaskingWindowIndex, (Window) this.a, 0L).uid;
                oldMediaItem = ((Window) this.a).mediaItem;
            } else {
                oldWindowUid = null;
                oldMediaItem = null;
                oldPeriodUid = null;
                oldPeriodIndex = -1;
            }
            long oldPositionUs;
            long oldContentPositionUs;
            // Reason 0 takes the old period's duration, or for an ad its duration plus its
            // requested content position; content that had a next ad group and moved into an ad
            // uses the new snapshot's requested content position instead. Other reasons use the
            // old stored position.
            if (positionDiscontinuityReason == 0) {
                oldPositionUs = oldPeriod.durationUs;
                if (previousPlaybackInfo.periodId.isAd()) {
                    MediaPeriodIdBase adPeriodId = previousPlaybackInfo.periodId;
                    oldPositionUs = oldPeriod.getAdDurationUs(adPeriodId.adGroupIndex, adPeriodId.adIndexInAdGroup);
                    oldContentPositionUs = getRequestedContentPositionUs(previousPlaybackInfo);
                } else {
                    if (previousPlaybackInfo.periodId.nextAdGroupIndex != -1 && this.playbackInfo.periodId.isAd()) {
                        oldPositionUs = getRequestedContentPositionUs(this.playbackInfo);
                    }
                    oldContentPositionUs = oldPositionUs;
                }
            } else if (previousPlaybackInfo.periodId.isAd()) {
                oldPositionUs = previousPlaybackInfo.positionUs;
                oldContentPositionUs = getRequestedContentPositionUs(previousPlaybackInfo);
            } else {
                oldPositionUs = previousPlaybackInfo.positionUs;
                oldContentPositionUs = oldPositionUs;
            }
            MediaPeriodIdBase oldPeriodId;
            PositionInfo oldPositionInfo = new PositionInfo(oldWindowUid, oldMaskingWindowIndex, oldMediaItem,
                    oldPeriodUid, oldPeriodIndex, Timestamps.usToMs(oldPositionUs),
                    Timestamps.usToMs(oldContentPositionUs), (oldPeriodId = previousPlaybackInfo.periodId).adGroupIndex,
                    oldPeriodId.adIndexInAdGroup);
            // this.playbackInfo already holds the new snapshot, so this is the new current window.
            int currentWindowIndex = zzv();
            int newPeriodIndex;
            Object newPeriodUid;
            Object newWindowUid;
            MediaItem newMediaItem;
            if (!this.playbackInfo.timeline.isEmpty()) {
                PlaybackInfo currentPlaybackInfo = this.playbackInfo;
                newPeriodUid = currentPlaybackInfo.periodId.periodUid;
                currentPlaybackInfo.timeline.getPeriodByUid(newPeriodUid, this.period);
                newPeriodIndex = this.playbackInfo.timeline.getIndexOfPeriod(newPeriodUid);
                newWindowUid = this.playbackInfo.timeline.getWindow(currentWindowIndex, (Window) this.a, 0L).uid;
                newMediaItem = ((Window) this.a).mediaItem;
            } else {
                newWindowUid = null;
                newMediaItem = null;
                newPeriodUid = null;
                newPeriodIndex = -1;
            }
            // The new position is the caller's discontinuity start position; for an ad, the
            // content position is the requested content position instead.
            long newPositionMs = Timestamps.usToMs(discontinuityWindowStartPositionUs);
            MediaPeriodIdBase newPeriodId;
            PositionInfo newPositionInfo;
            newPositionInfo = new PositionInfo(newWindowUid, currentWindowIndex, newMediaItem, newPeriodUid,
                    newPeriodIndex, newPositionMs,
                    this.playbackInfo.periodId.isAd() ? Timestamps.usToMs(getRequestedContentPositionUs(this.playbackInfo)) : newPositionMs,
                    (newPeriodId = this.playbackInfo.periodId).adGroupIndex, newPeriodId.adIndexInAdGroup);
            this.listeners.queueEvent(11, new com.google.android.gms.internal.ads.wz(positionDiscontinuityReason,
                    oldPositionInfo, newPositionInfo));
        }
        if (mediaItemTransitioned) {
            this.listeners.queueEvent(1, new com.google.android.gms.internal.ads.s2_2(mediaItem, mediaItemTransitionReason));
        }
        // Errors are compared by reference; a new non-null error queues a second event 10 with a
        // different PlaybackInfoEvent kind.
        if (previousPlaybackInfo.playbackError != newPlaybackInfo.playbackError) {
            this.listeners.queueEvent(10, new PlaybackInfoEvent(newPlaybackInfo, 0));
            if (newPlaybackInfo.playbackError != null) {
                this.listeners.queueEvent(10, new PlaybackInfoEvent(newPlaybackInfo, 1));
            }
        }
        com.google.android.gms.internal.ads.wy oldTrackSelectorResult = previousPlaybackInfo.trackSelectorResult;
        com.google.android.gms.internal.ads.wy newTrackSelectorResult = newPlaybackInfo.trackSelectorResult;
        // Track results are compared by reference; on change the selector receives the new
        // result's c field, then event 2 carries a TrackSelectionArray built from its d field.
        if (oldTrackSelectorResult != newTrackSelectorResult) {
            trackSelector.a(newTrackSelectorResult.c);
            TrackSelectionArray newSelection = new TrackSelectionArray(newPlaybackInfo.trackSelectorResult.d, null);
            this.listeners.queueEvent(2, new com.google.android.gms.internal.ads.wg(newPlaybackInfo, newSelection));
        }
        if (mediaMetadataChanged) {
            MediaMetadata currentMediaMetadata = this.mediaMetadata;
            this.listeners.queueEvent(14, new com.google.android.gms.internal.ads.qb_2(currentMediaMetadata));
        }
        if (previousPlaybackInfo.isLoading != newPlaybackInfo.isLoading) {
            this.listeners.queueEvent(3, new PlaybackInfoEvent(newPlaybackInfo, 2));
        }
        // A change of either state or playWhenReady queues a combined event -1, followed by
        // separate events 4 and 5 for whichever changed.
        if (previousPlaybackInfo.playbackState != newPlaybackInfo.playbackState
                || previousPlaybackInfo.playWhenReady != newPlaybackInfo.playWhenReady) {
            this.listeners.queueEvent(-1, new PlaybackInfoEvent(newPlaybackInfo, 3));
        }
        if (previousPlaybackInfo.playbackState != newPlaybackInfo.playbackState) {
            this.listeners.queueEvent(4, new PlaybackInfoEvent(newPlaybackInfo, 4));
        }
        if (previousPlaybackInfo.playWhenReady != newPlaybackInfo.playWhenReady) {
            this.listeners.queueEvent(5, new PlaybackInfoIntEvent(newPlaybackInfo, playWhenReadyChangeReason, 0));
        }
        if (previousPlaybackInfo.playbackSuppressionReason != newPlaybackInfo.playbackSuppressionReason) {
            this.listeners.queueEvent(6, new PlaybackInfoEvent(newPlaybackInfo, 5));
        }
        if (isPlaying(previousPlaybackInfo) != isPlaying(newPlaybackInfo)) {
            this.listeners.queueEvent(7, new PlaybackInfoEvent(newPlaybackInfo, 6));
        }
        if (!previousPlaybackInfo.playbackParameters.equals(newPlaybackInfo.playbackParameters)) {
            this.listeners.queueEvent(12, new PlaybackInfoEvent(newPlaybackInfo, 7));
        }
        // seekTo passes true here, stop passes false.
        if (seekProcessed) {
            this.listeners.queueEvent(-1, PlayerEventListener::onSeekProcessed);
        }
        // Rebuilds available commands from the permanent set; every conditional command requires
        // that the current period is not an ad, and 6 and 8 also require a non-empty timeline.
        Commands previousAvailableCommands = this.availableCommands;
        Commands permanentCommands = this.permanentAvailableCommands;
        CommandsBuilder commandsBuilder = new CommandsBuilder();
        commandsBuilder.addAll(permanentCommands);
        commandsBuilder.addIf(3, !zzA());
        commandsBuilder.addIf(4, k() && !zzA());
        commandsBuilder.addIf(5, b() && !zzA());
        commandsBuilder.addIf(6, !this.playbackInfo.timeline.isEmpty() && (b() || !i() || k()) && !zzA());
        commandsBuilder.addIf(7, e() && !zzA());
        boolean canSeekToNext;
        // canSeekToNext is false for an empty timeline or during an ad; when e() is false it also
        // needs i() and a dynamic current window.
        seekToNextCheck: {
            if (!this.playbackInfo.timeline.isEmpty()) {
                if (!e()) {
                    if (!i()) {
                        canSeekToNext = false;
                        break seekToNextCheck;
                    }
                    Timeline timeline = this.playbackInfo.timeline;
                    if (timeline.isEmpty() || !timeline.getWindow(zzv(), (Window) this.a, 0L).isDynamic) {
                        canSeekToNext = false;
                        break seekToNextCheck;
                    }
                }
                if (!zzA()) {
                    canSeekToNext = true;
                } else {
                    canSeekToNext = false;
                }
            } else {
                canSeekToNext = false;
            }
        }
        commandsBuilder.addIf(8, canSeekToNext);
        commandsBuilder.addIf(9, !zzA());
        commandsBuilder.addIf(10, k() && !zzA());
        commandsBuilder.addIf(11, k() && !zzA());
        // Event 13 is queued only when the rebuilt set differs from the previous one.
        if (!(this.availableCommands = commandsBuilder.build()).equals(previousAvailableCommands)) {
            this.listeners.queueEvent(13, new PlayerCallback(this, 1));
        }
        // Queued events are delivered here together; offload listeners are called directly
        // afterwards, without queueing.
        this.listeners.flushEvents();
        if (previousPlaybackInfo.offloadSchedulingEnabled != newPlaybackInfo.offloadSchedulingEnabled) {
            for (AudioOffloadListener listener : this.audioOffloadListeners) {
                listener.onOffloadSchedulingEnabledChanged(newPlaybackInfo.offloadSchedulingEnabled);
            }
        }
        if (previousPlaybackInfo.sleepingForOffload != newPlaybackInfo.sleepingForOffload) {
            for (AudioOffloadListener listener : this.audioOffloadListeners) {
                listener.onSleepingForOffloadChanged(newPlaybackInfo.sleepingForOffload);
            }
        }
    }

    public final PlaybackInfo maskTimelineAndPosition(PlaybackInfo playbackInfo, Timeline timeline,
            @Nullable Pair<Object, Long> periodPosition) {
        // A null periodPosition is allowed only with an empty timeline, which is exactly when
        // getPeriodPositionOrMaskWindowPosition returns null.
        com.google.android.gms.internal.ads.ys.e(timeline.isEmpty() || periodPosition != null);
        Timeline oldTimeline = playbackInfo.timeline;
        PlaybackInfo newPlaybackInfo = playbackInfo.copyWithTimeline(timeline);
        // Empty timeline: placeholder period at the masked position with zero buffered duration,
        // empty tracks and the empty selection, and the buffered position equal to the position.
        if (timeline.isEmpty()) {
            MediaPeriodId placeholderPeriodId = PlaybackInfo.PLACEHOLDER_MEDIA_PERIOD_ID;
            long positionUs = Timestamps.msToUs(maskingWindowPositionMs);
            TrackGroupArray emptyTrackGroups = TrackGroupArray.EMPTY;
            com.google.android.gms.internal.ads.wy emptyResult = this.emptyTrackSelectorResult;
            ImmutableObjectList<Object> emptyList = com.google.android.gms.internal.ads.jp.b;
            PlaybackInfo maskedPlaybackInfo = newPlaybackInfo.copyWithNewPosition(placeholderPeriodId, positionUs,
                    positionUs, positionUs, 0L, emptyTrackGroups, emptyResult,
                    (List) com.google.android.gms.internal.ads.tp.e).copyWithLoadingMediaPeriodId(placeholderPeriodId);
            maskedPlaybackInfo.bufferedPositionUs = maskedPlaybackInfo.positionUs;
            return maskedPlaybackInfo;
        }
        Object oldPeriodUid = newPlaybackInfo.periodId.periodUid;
        int sdkInt = Util.SDK_INT;
        // A different period uid yields a fresh period id holding only that uid, so any ad state
        // is dropped.
        boolean playingPeriodChanged = !oldPeriodUid.equals(periodPosition.first);
        MediaPeriodId newPeriodId = playingPeriodChanged ? new MediaPeriodId(periodPosition.first) : newPlaybackInfo.periodId;
        long newContentPositionUs = periodPosition.second.longValue();
        // The old content position comes from zzD in milliseconds, read from this.playbackInfo
        // rather than the argument.
        long oldContentPositionUs = Timestamps.msToUs(zzD());
        if (!oldTimeline.isEmpty()) {
            oldTimeline.getPeriodByUid(oldPeriodUid, period);
        }
        // Same period with a same or later position keeps the buffered data; other cases reset it.
        if (!playingPeriodChanged && newContentPositionUs >= oldContentPositionUs) {
            if (newContentPositionUs == oldContentPositionUs) {
                // Same position: only when the loading period is missing from the new timeline or
                // lies in another window is loading moved to the playing period, with buffered
                // position set to the period or ad duration and total buffered duration to that
                // minus the position.
                int loadingPeriodIndex = timeline.getIndexOfPeriod(newPlaybackInfo.loadingMediaPeriodId.periodUid);
                if (loadingPeriodIndex == -1 || timeline.getPeriod(loadingPeriodIndex, period, false).windowIndex
                        != timeline.getPeriodByUid(newPeriodId.periodUid, period).windowIndex) {
                    timeline.getPeriodByUid(newPeriodId.periodUid, period);
                    long maskedBufferedPositionUs;
                    if (newPeriodId.isAd()) {
                        maskedBufferedPositionUs = period.getAdDurationUs(newPeriodId.adGroupIndex, newPeriodId.adIndexInAdGroup);
                    } else {
                        maskedBufferedPositionUs = period.durationUs;
                    }
                    newPlaybackInfo = newPlaybackInfo.copyWithNewPosition(newPeriodId, newPlaybackInfo.positionUs,
                            newPlaybackInfo.positionUs, newPlaybackInfo.discontinuityStartPositionUs,
                            maskedBufferedPositionUs - newPlaybackInfo.positionUs, newPlaybackInfo.trackGroups,
                            newPlaybackInfo.trackSelectorResult, newPlaybackInfo.staticMetadata).copyWithLoadingMediaPeriodId(newPeriodId);
                    newPlaybackInfo.bufferedPositionUs = maskedBufferedPositionUs;
                }
            } else {
                // Forward seek in the same period, whose id must not be an ad. Buffered duration
                // shrinks by the distance moved, never below 0: 10,000,000 buffered and a move
                // from 2,000,000 to 5,000,000 leaves 7,000,000 and a buffered position of
                // 12,000,000 when the playing period is loading; moving to 20,000,000 leaves 0.
                com.google.android.gms.internal.ads.ys.j(!newPeriodId.isAd());
                long maskedTotalBufferedDurationUs = Math.max(0L,
                        newPlaybackInfo.totalBufferedDurationUs - (newContentPositionUs - oldContentPositionUs));
                long bufferedPositionUs = newPlaybackInfo.bufferedPositionUs;
                long maskedBufferedPositionUs = newPlaybackInfo.loadingMediaPeriodId.equals(newPlaybackInfo.periodId)
                        ? newContentPositionUs + maskedTotalBufferedDurationUs : bufferedPositionUs;
                newPlaybackInfo = newPlaybackInfo.copyWithNewPosition(newPeriodId, newContentPositionUs,
                        newContentPositionUs, newContentPositionUs, maskedTotalBufferedDurationUs,
                        newPlaybackInfo.trackGroups, newPlaybackInfo.trackSelectorResult, newPlaybackInfo.staticMetadata);
                newPlaybackInfo.bufferedPositionUs = maskedBufferedPositionUs;
            }
        } else {
            // Different period or a backward seek: position, content and buffered position all
            // become the new position with zero buffered duration, and a changed period also drops
            // tracks, selection and static metadata.
            com.google.android.gms.internal.ads.ys.j(!newPeriodId.isAd());
            TrackGroupArray trackGroups = playingPeriodChanged ? TrackGroupArray.EMPTY : newPlaybackInfo.trackGroups;
            com.google.android.gms.internal.ads.wy trackSelectorResult = playingPeriodChanged
                    ? this.emptyTrackSelectorResult : newPlaybackInfo.trackSelectorResult;
            List staticMetadata;
            if (playingPeriodChanged) {
                ImmutableObjectList<Object> emptyList = com.google.android.gms.internal.ads.jp.b;
                staticMetadata = com.google.android.gms.internal.ads.tp.e;
            } else {
                staticMetadata = newPlaybackInfo.staticMetadata;
            }
            newPlaybackInfo = newPlaybackInfo.copyWithNewPosition(newPeriodId, newContentPositionUs, newContentPositionUs,
                    newContentPositionUs, 0L, trackGroups, trackSelectorResult, staticMetadata).copyWithLoadingMediaPeriodId(newPeriodId);
            newPlaybackInfo.bufferedPositionUs = newContentPositionUs;
        }
        return newPlaybackInfo;
    }

    @Nullable
    public final Pair<Object, Long> getPeriodPositionOrMaskWindowPosition(Timeline timeline, int windowIndex,
            long windowPositionMs) {
        // Empty timeline: the target is remembered in the masking fields, with the unset sentinel
        // stored as 0, and null is returned.
        if (timeline.isEmpty()) {
            this.maskingWindowIndex = windowIndex;
            maskingWindowPositionMs = windowPositionMs == -9223372036854775807L ? 0L : windowPositionMs;
            return null;
        }
        // An index of -1 or past the last window falls back to the first window at position 0;
        // e.g. index 5 in a 3-window timeline resolves to the first window at 0 ms.
        if (windowIndex == -1 || windowIndex >= timeline.getWindowCount()) {
            windowIndex = timeline.getFirstWindowIndex(false);
            Objects.requireNonNull(timeline.getWindow(windowIndex, (Window) a, 0L));
            windowPositionMs = Timestamps.usToMs(0L);
        }
        // Converts the window position to microseconds and lets the timeline resolve it into a
        // period uid and period position.
        return timeline.getPeriodPosition((Window) a, period, windowIndex, Timestamps.msToUs(windowPositionMs));
    }

    /**
     * Refills period for the given period and returns the position unchanged, so window and period
     * positions coincide here.
     */
    public final long periodPositionUsToWindowPositionUs(Timeline timeline, MediaPeriodId periodId, long positionUs) {
        timeline.getPeriodByUid(periodId.periodUid, period);
        return positionUs;
    }

    public final void seekTo(int windowIndex, long positionMs) {
        Timeline timeline = this.playbackInfo.timeline;
        // Negative indexes always throw; the upper bound is checked only for a non-empty timeline,
        // so any index is accepted and masked while it is empty.
        if (windowIndex < 0 || !timeline.isEmpty() && windowIndex >= timeline.getWindowCount()) {
            throw new zzafx(timeline, windowIndex, positionMs);
        }
        int operationAcks = this.pendingOperationAcks;
        int idleState = 1;
        // Counted on both paths, including the ignored seek during an ad, which posts an update
        // with one pending ack.
        this.pendingOperationAcks = operationAcks + 1;
        if (!zzA()) {
            // Playback state 1 is kept; any other state becomes 2 while the seek is pending.
            int newPlaybackState = this.playbackInfo.playbackState != 1 ? 2 : idleState;
            // Captured before getPeriodPositionOrMaskWindowPosition, which can overwrite the
            // maskingWindowIndex that zzv reads for an empty timeline.
            int oldMaskingWindowIndex = zzv();
            PlaybackInfo newPlaybackInfo = maskTimelineAndPosition(this.playbackInfo.copyWithPlaybackState(newPlaybackState),
                    timeline, getPeriodPositionOrMaskWindowPosition(timeline, windowIndex, positionMs));
            // The internal player gets message 3 with the window and microsecond position, while
            // the masked snapshot is applied locally at once as a reason-1 discontinuity with
            // seekProcessed set.
            com.google.android.gms.internal.ads.n0_2 internalPlayer = this.internalPlayer;
            long positionUs = Timestamps.msToUs(positionMs);
            HandlerWrapper handler = internalPlayer.y;
            SeekPosition seekPosition = new SeekPosition(timeline, windowIndex, positionUs);
            ((SystemHandlerWrapper) handler).obtainObjectMessage(3, seekPosition).sendToTarget();
            updatePlaybackInfo(newPlaybackInfo, 0, 1, true, true, 1, getCurrentPositionUsInternal(newPlaybackInfo),
                    oldMaskingWindowIndex);
            return;
        }
        // During an ad the seek is not performed; a PlaybackInfoUpdate with the unchanged snapshot
        // and one pending ack is posted to the update handler of the callback's player instead.
        Log.w("ExoPlayerImpl", "seekTo ignored because an ad is playing");
        PlaybackInfoUpdate playbackInfoUpdate = new PlaybackInfoUpdate(this.playbackInfo);
        playbackInfoUpdate.incrementPendingOperationAcks(1);
        ExoPlayerImpl player = ((PlayerCallback) playbackInfoUpdateListener).player;
        HandlerWrapper updateHandler = player.playbackInfoUpdateHandler;
        PlaybackInfoUpdateTask task = new PlaybackInfoUpdateTask(player, playbackInfoUpdate);
        ((SystemHandlerWrapper) updateHandler).handler.post(task);
    }

    public final void stop(boolean reset, @Nullable zzaeg error) {
        PlaybackInfo playbackInfo = this.playbackInfo;
        // Loading collapses onto the playing period with nothing buffered beyond the position,
        // then the state becomes 1, with the error attached when one is given.
        PlaybackInfo stoppedPlaybackInfo = playbackInfo.copyWithLoadingMediaPeriodId(playbackInfo.periodId);
        stoppedPlaybackInfo.bufferedPositionUs = stoppedPlaybackInfo.positionUs;
        stoppedPlaybackInfo.totalBufferedDurationUs = 0L;
        PlaybackInfo idlePlaybackInfo = stoppedPlaybackInfo.copyWithPlaybackState(1);
        PlaybackInfo finalPlaybackInfo = error != null ? idlePlaybackInfo.copyWithPlaybackError(error) : idlePlaybackInfo;
        // One ack per stop, sent as message 6 to the internal player before the local update.
        pendingOperationAcks++;
        ((SystemHandlerWrapper) internalPlayer.y).obtainMessage(6).sendToTarget();
        // A reason-4 discontinuity is reported only when the stopped snapshot's timeline is empty
        // and the current one is not; these arguments are evaluated before updatePlaybackInfo
        // replaces this.playbackInfo.
        updatePlaybackInfo(finalPlaybackInfo, 0, 1, false,
                finalPlaybackInfo.timeline.isEmpty() && !this.playbackInfo.timeline.isEmpty(), 4,
                getCurrentPositionUsInternal(finalPlaybackInfo), -1);
    }

    /**
     * The message is bound to the timeline and window index current at creation, this player's
     * clock and the internal player's A field.
     */
    public final com.google.android.gms.internal.ads.s0_2 createMessage(com.google.android.gms.internal.ads.r0_2 target) {
        return new com.google.android.gms.internal.ads.s0_2(internalPlayer, target, playbackInfo.timeline, zzv(), clock,
                internalPlayer.A);
    }

    /**
     * Outside an ad, the current window's duration in milliseconds, or the unset sentinel for an
     * empty timeline; during an ad, the playing ad's duration.
     */
    public final long getDuration() {
        if (!zzA()) {
            Timeline timeline = this.playbackInfo.timeline;
            if (timeline.isEmpty()) {
                return -9223372036854775807L;
            }
            return Timestamps.usToMs(timeline.getWindow(zzv(), (Window) this.a, 0L).durationUs);
        }
        PlaybackInfo playbackInfo = this.playbackInfo;
        MediaPeriodIdBase periodId = playbackInfo.periodId;
        playbackInfo.timeline.getPeriodByUid(periodId.periodUid, period);
        return Timestamps.usToMs(period.getAdDurationUs(periodId.adGroupIndex, periodId.adIndexInAdGroup));
    }

    /**
     * Timeline of the current snapshot.
     */
    @Override
    public final Timeline c() {
        return playbackInfo.timeline;
    }

    /**
     * True while the current period id is an ad; seeking, commands and positions branch on this.
     */
    @Override
    public final boolean zzA() {
        return playbackInfo.periodId.isAd();
    }

    /**
     * Ad group index of the playing ad, or -1 outside an ad.
     */
    @Override
    public final int zzB() {
        if (zzA()) {
            return playbackInfo.periodId.adGroupIndex;
        }
        return -1;
    }

    /**
     * Index of the playing ad within its group, or -1 outside an ad.
     */
    @Override
    public final int zzC() {
        if (zzA()) {
            return playbackInfo.periodId.adIndexInAdGroup;
        }
        return -1;
    }

    /**
     * Content position in milliseconds: during an ad, the requested content position, or 0 when
     * unset, e.g. 3,000,000 us requested gives 3000; outside an ad, the current position from zzx.
     */
    @Override
    public final long zzD() {
        if (zzA()) {
            PlaybackInfo playbackInfo = this.playbackInfo;
            playbackInfo.timeline.getPeriodByUid(playbackInfo.periodId.periodUid, period);
            PlaybackInfo currentPlaybackInfo = this.playbackInfo;
            long contentPositionMs;
            if (currentPlaybackInfo.requestedContentPositionUs == -9223372036854775807L) {
                Objects.requireNonNull(currentPlaybackInfo.timeline.getWindow(zzv(), (Window) this.a, 0L));
                contentPositionMs = Timestamps.usToMs(0L);
            } else {
                contentPositionMs = Timestamps.usToMs(0L) + Timestamps.usToMs(this.playbackInfo.requestedContentPositionUs);
            }
            return contentPositionMs;
        }
        return zzx();
    }

    /**
     * Index of the current period in the timeline, or 0 for an empty timeline.
     */
    @Override
    public final int zzu() {
        if (this.playbackInfo.timeline.isEmpty()) {
            return 0;
        }
        PlaybackInfo playbackInfo = this.playbackInfo;
        return playbackInfo.timeline.getIndexOfPeriod(playbackInfo.periodId.periodUid);
    }

    /**
     * Current window index, with the -1 masking default reported as 0.
     */
    @Override
    public final int zzv() {
        int windowIndex = getCurrentWindowIndexInternal();
        return windowIndex == -1 ? 0 : windowIndex;
    }

    /**
     * Current position in milliseconds through getCurrentPositionUsInternal.
     */
    @Override
    public final long zzx() {
        return Timestamps.usToMs(getCurrentPositionUsInternal(playbackInfo));
    }

    /**
     * Total buffered duration in milliseconds.
     */
    @Override
    public final long zzz() {
        return Timestamps.usToMs(playbackInfo.totalBufferedDurationUs);
    }
}
