/*
 * Runs music playback as a media browser service. onCreate builds one ExoPlayer, a media session
 * and a notification, and onDestroy tears them down in reverse order. Every queue change goes
 * through handleOnMetadataChanged, which sets the player's items and mirrors the same list in
 * youtubeList, so a player index is also a youtubeList index. updateCurrentMedia copies the
 * player's current index back into the registry, which the session metadata, queue navigator and
 * notification all read. Online songs without a stream link wait in loadLink and are swapped in by
 * playMedia; nearly all work runs on the main thread.
 */
package com.aldano.music.mp3downloader.base.basemodules.service.exoplayer.media

import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.ResultReceiver
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.media.MediaBrowserServiceCompat
import app.data.entity.CacheSongOnline
import app.data.entity.RecommendMusic
import app.event.NextSongEvent
import app.event.PlayAllEvent
import app.event.PlaylistChangedEvent
import app.event.PreviousSongEvent
import app.event.QueueChangedEvent
import app.event.RemoveSongEvent
import app.event.RemoveSongsEvent
import app.event.SongPlayedEvent
import app.event.SwapPositionEvent
import app.events.RefreshEvent
import app.glide.cover.CoverFileModel
import app.mapper.setMediaUri
import app.playback.ForegroundNotifier
import app.playback.GlideOptions
import app.playback.PlaybackConstants
import app.event.AlarmRefreshEvent
import app.event.MediaUpdateEvent
import com.aldano.music.mp3downloader.R
import com.aldano.music.mp3downloader.base.basemodules.appdatabase.AppProvider
import com.aldano.music.mp3downloader.base.basemodules.sharepreference.PreferenceHelper
import com.aldano.music.mp3downloader.userinterface.asakmain.MainActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.ext.mediasession.TimelineQueueNavigator
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import common.StorageConstants
import event.SongChangedEvent
import events.LoadingLinkMusicEvent
import history.HistoryMapper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import model.MusicSourceRegistry
import music.MusicSourceResolver
import music.MediaItemList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import preferences.AppPreferences
import sort.SongSorter
import util.FileNameUtils
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * The playback service: an ExoPlayer holding the play queue (the now_playing table, read through
 * [providerMusicSource]), a media session driven by a [MediaSessionConnector], the browser root
 * "root_id" whose children are the queue, and the playback notification, which makes the service
 * a foreground service while it plays ([ForegroundNotifier]).
 *
 * Controllers play a queued song with playFromMediaId(now_playing row id); play, pause, seek,
 * repeat and shuffle go through the session. Next and previous, and the queue's changes, arrive as
 * EventBus events. An online song whose source is still its online id gets its stream link before
 * it plays; a player error is recovered by [playerErrorCoroutine]. When the queue ends with repeat
 * off and auto-play on, [PlaybackStateSync] queues one more song, which then plays.
 */
class MusicService : MediaBrowserServiceCompat() {

    /** Set by [ForegroundNotifier] while the service runs in the foreground. */
    @JvmField
    var isForeground = false

    /**
     * lateinit: the player is set in onCreate, and touching it earlier throws.
     */
    lateinit var player: ExoPlayer

    /** The play queue the player is built from. */
    val providerMusicSource: MusicSourceRegistry = MusicSourceRegistry.instance

    val recommendationFetcher = RecommendationFetcher()

    private lateinit var mediaSession: MediaSessionCompat

    private lateinit var mediaSessionConnector: MediaSessionConnector

    private lateinit var notificationManager: PlayerNotificationManager

    private lateinit var sessionActivity: PendingIntent

    // True while the service changes the player's items in several steps: the in-between states
    // are not the current item.
    private var changingItems = false

    // Failures of the service's own work (auto-play, browsing) are shown as a toast.
    private val serviceScope = CoroutineScope(
        SupervisorJob() + Dispatchers.Main + CoroutineExceptionHandler { _, throwable ->
            showError(throwable)
        }
    )

    override fun onCreate() {
        super.onCreate()
        // The true passed with the audio attributes lets the player take and release audio focus
        // itself. setHandleAudioBecomingNoisy pauses playback when the audio output becomes noisy,
        // for example when headphones are unplugged.
        player = ExoPlayer.Builder(this)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
                    .setUsage(C.USAGE_MEDIA)
                    .build(),
                true
            )
            .setHandleAudioBecomingNoisy(true)
            .build()
        // RepeatMode.repeatValue and Player.REPEAT_MODE_* share the values 0 (off), 1 (one) and
        // 2 (all).
        player.repeatMode = PreferenceHelper.instance.repeatMode.repeatValue
        // Shuffle is restored from the saved preference, just as repeat is above.
        player.shuffleModeEnabled = PreferenceHelper.instance.shuffle
        // Added before the session and the notification take the player, so the current item is
        // up to date when they read it.
        player.addListener(PlayerListener())
        // The id is copied to the companion so other screens can read it without binding.
        // onAudioSessionIdChanged keeps it current and onDestroy clears it.
        audioSessionId = player.audioSessionId

        // Tapping the notification or the session's activity opens MainActivity with the
        // extra_status extra.
        sessionActivity = PendingIntent.getActivity(
            this,
            0,
            Intent(this, MainActivity::class.java)
                .putExtra("extra_status", "STATUS_NOTIFICATION_CONTROLLER_MUSIC"),
            StorageConstants.pendingIntentFlags
        )
        mediaSession = MediaSessionCompat(this, TAG).apply {
            setSessionActivity(sessionActivity)
            // An active session is one that controllers and media buttons can reach.
            isActive = true
        }
        // MediaBrowserServiceCompat needs the session token set here in onCreate before browser
        // clients can connect.
        sessionToken = mediaSession.sessionToken

        // The connector turns the session's play, pause, seek, repeat and shuffle commands
        // (SET_REPEAT_MODE / SET_SHUFFLE_MODE custom actions included) into player calls.
        mediaSessionConnector = MediaSessionConnector(mediaSession).apply {
            // The preparer handles prepare, play and play-from-media-id.
            setPlaybackPreparer(QueuePreparer())
            setQueueNavigator(QueueNavigator(mediaSession))
            // The connector calls this whenever it refreshes the session metadata, including after
            // invalidateMediaSessionMetadata in updateCurrentMedia.
            setMediaMetadataProvider { player -> currentMetadata(player) }
            // The player is attached last, so the first state the connector publishes already uses
            // the preparer, navigator and metadata provider.
            setPlayer(player)
        }

        notificationManager = PlayerNotificationManager.Builder(this, NOTIFICATION_ID, CHANNEL_ID)
            .setChannelNameResourceId(R.string.asak_playback_channel)
            .setMediaDescriptionAdapter(DescriptionAdapter())
            .setNotificationListener(ForegroundNotifier(this))
            .setSmallIconResourceId(R.drawable.asak_notification_music)
            .setPlayActionIconResourceId(R.drawable.asak_notification_play)
            .setPauseActionIconResourceId(R.drawable.asak_notification_pause)
            .build()
        // With the session token set, the notification's buttons act as the session's controls.
        notificationManager.setMediaSessionToken(mediaSession.sessionToken)
        notificationManager.setPlayer(player)

        // EventBus registration comes last, because every subscriber uses the player and session
        // built above.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        // Unregistering and cancelling the scope come first, so no event or pending coroutine
        // reaches the player after it is released.
        EventBus.getDefault().unregister(this)
        serviceScope.cancel()
        // The notification and connector let go of the player before player.release, since a
        // released player must not be used.
        notificationManager.setPlayer(null)
        mediaSessionConnector.setPlayer(null)
        mediaSession.isActive = false
        mediaSession.release()
        player.release()
        // audioSessionId is cleared so that readers see null while no service runs.
        audioSessionId = null
        super.onDestroy()
    }

    /**
     * Every client gets the same root, with no check on its package or uid.
     */
    override fun onGetRoot(clientPackageName: String, clientUid: Int, rootHints: Bundle?): BrowserRoot =
        BrowserRoot(ROOT_ID, null)

    /** The children of the root are the queued songs. */
    override fun onLoadChildren(parentId: String, result: Result<List<MediaBrowserCompat.MediaItem>>) {
        // detach must come before returning without a result, or the framework reports an error;
        // the coroutine then sends the result once the queue has loaded.
        result.detach()
        serviceScope.launch {
            providerMusicSource.load()
            result.sendResult(providerMusicSource.mediaItems.map {
                MediaBrowserCompat.MediaItem(it.description, MediaBrowserCompat.MediaItem.FLAG_PLAYABLE)
            })
        }
    }

    /**
     * Gives the player [items] as its queue and makes [compat] (matched by now_playing id) the
     * current item, playing when [playWhenReady]. If the player is already on that item, it keeps
     * playing and only the items around it are replaced. A current item missing from [items] is
     * replaced by the item now at its index.
     */
    fun handleOnMetadataChanged(items: List<MediaMetadataCompat>, compat: MediaMetadataCompat, playWhenReady: Boolean) {
        val id = compat.getLong(HistoryMapper.METADATA_KEY_NOWPLAYING_ID)
        // The index is -1 when compat's now_playing id is not in items.
        val index = items.indexOfFirst { it.getLong(HistoryMapper.METADATA_KEY_NOWPLAYING_ID) == id }
        val mediaItems = items.map { toMediaItem(it) }
        // youtubeList gets exactly the items the player gets, in the same order, so the indices
        // line up.
        providerMusicSource.youtubeList.clear()
        providerMusicSource.youtubeList.addAll(items)
        // For example, say the player is on item 2 of 5 with id 42, and the new list has id 42 at
        // index 0 of 3. Indices 3 to 4 are removed, then 0 to 1, nothing is inserted before, and
        // new items 1 and 2 are added after. The playing item stays the same and sits at index 0.
        if (index >= 0 && player.playbackState != Player.STATE_IDLE &&
            player.currentMediaItem?.mediaId == id.toString()
        ) {
            val current = player.currentMediaItemIndex
            changingItems = true
            // Items after the current one are removed first, so current is still the right index
            // for the second removal.
            player.removeMediaItems(current + 1, player.mediaItemCount)
            player.removeMediaItems(0, current)
            player.addMediaItems(0, mediaItems.subList(0, index))
            player.addMediaItems(mediaItems.subList(index + 1, mediaItems.size))
            // While changingItems is true, PlayerListener does not react to the in-between
            // indices, which do not match youtubeList. updateCurrentMedia runs once at the end
            // instead.
            changingItems = false
            player.playWhenReady = playWhenReady
            updateCurrentMedia()
            return
        }
        // For example, a currentIndex of 7 with 5 items gives start 4. The range is 0 to -1 for an
        // empty list, which makes coerceIn throw, so every caller passes a non-empty list.
        val start = if (index >= 0) index else providerMusicSource.currentIndex.coerceIn(0, items.size - 1)
        val metadata = items[start]
        val linkNeeded = needsLink(metadata)
        // Stopped first, so the player does not try the online id as a source.
        if (linkNeeded) {
            player.stop()
        }
        // Start position 0 ms means the chosen song starts from its beginning.
        player.setMediaItems(mediaItems, start, 0)
        player.playWhenReady = playWhenReady
        updateCurrentMedia()
        if (linkNeeded) {
            // prepare is left to playMedia, which loadLink calls once the item has a stream link.
            serviceScope.launch { loadLink(metadata) }
        } else {
            player.prepare()
        }
    }

    /**
     * Puts the item of the queue that [metadata] replaced (the same object is in youtubeList) back
     * into the player with its new source, then prepares and plays it, from the current position
     * when it is the current item.
     */
    fun playMedia(metadata: MediaMetadataCompat) {
        // indexOf is -1 when metadata is no longer in youtubeList, which is why loadLink checks
        // the position before calling.
        val index = providerMusicSource.youtubeList.indexOf(metadata)
        // For example, replacing the current item at 95 000 ms resumes it at 95 000 ms, while any
        // other item starts at 0.
        val position = if (index == player.currentMediaItemIndex) player.currentPosition else 0L
        changingItems = true
        // replaceMediaItem swaps only this index and leaves the items around it as they were.
        player.replaceMediaItem(index, toMediaItem(metadata))
        changingItems = false
        player.seekTo(index, position)
        player.prepare()
        player.play()
        updateCurrentMedia()
    }

    /** Runs [block] on the main thread and returns when it has run. */
    suspend fun runOnUI(block: () -> Unit) = runOnUiCoroutine(block)

    /** The steps the Show*ErrorAction classes run after their message: skip to the next item. */
    fun skipOnError() = SkipOnError()

    /**
     * isActive tells whether a next item exists, reset moves to it, stop prepares the player and
     * clear starts playback.
     */
    inner class SkipOnError {
        fun isActive() = player.hasNextMediaItem()

        fun reset() = player.seekToNextMediaItem()

        fun stop() = player.prepare()

        fun clear() = player.play()
    }

    /** Fetches recommendations for the online song playing when the cache has none. */
    class RecommendationFetcher {
        /**
         * The online results for [id], cached (when there are some) where
         * AppProvider.getCacheRecommend reads them.
         */
        suspend fun fetchRecommendations(id: String): MediaItemList {
            val recommend = SongSorter().search(id)
            // An empty result is never stored; a stored one carries the time it was written.
            if (recommend.isNotEmpty()) {
                AppProvider.getInstance().getDao()
                    .insertRecommend(RecommendMusic(id, recommend, System.currentTimeMillis()))
            }
            return recommend
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNextSong(event: NextSongEvent) {
        // seekToNext moves to the next item, wrapping to the first under repeat all; on the last
        // item with repeat off it does not move.
        player.seekToNext()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPreviousSong(event: PreviousSongEvent) {
        // seekToPrevious restarts the current song once more than the player's
        // maxSeekToPreviousPosition has played, and otherwise goes to the previous item.
        player.seekToPrevious()
    }

    /** A song was added to the queue to be played now. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMediaUpdate(event: MediaUpdateEvent) {
        ReloadMediaMetadataAction(this, HistoryMapper.toMetadata(event.song)).invoke()
    }

    /** The queue was replaced: it plays from its first song. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayAll(event: PlayAllEvent) {
        // With an empty queue, firstOrNull gives null and nothing plays.
        val first = providerMusicSource.mediaItems.firstOrNull() ?: return
        ReloadMediaMetadataRetryAction(this, first).invoke()
    }

    /**
     * All seven queue events share syncQueue, and each one rebuilds the player's queue from the
     * registry.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQueueChanged(event: QueueChangedEvent) = syncQueue()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSongPlayed(event: SongPlayedEvent) = syncQueue()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSongChanged(event: SongChangedEvent) = syncQueue()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlaylistChanged(event: PlaylistChangedEvent) = syncQueue()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveSong(event: RemoveSongEvent) = syncQueue()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveSongs(event: RemoveSongsEvent) = syncQueue()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwapPosition(event: SwapPositionEvent) = syncQueue()

    /** The sleep timer has run out. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAlarmRefresh(event: AlarmRefreshEvent) {
        // Pausing keeps the queue and the position, so playback can resume where the timer stopped
        // it.
        player.pause()
    }

    /**
     * Brings the player's queue in line with the registry, which the sender has already reloaded,
     * keeping the current song playing. Nothing is done before the player has a queue; an empty
     * queue stops playback.
     */
    private fun syncQueue() {
        // No current media means the player has never been given a queue, so there is nothing to
        // bring in line.
        val current = providerMusicSource.mediaMetadataCompat ?: return
        val items = providerMusicSource.mediaItems
        if (items.isEmpty()) {
            StopPlaybackAction(this).invoke(serviceScope)
            providerMusicSource.youtubeList.clear()
            EventBus.getDefault().post(RefreshEvent())
            return
        }
        // The player's own playWhenReady is passed through, so a paused player stays paused after
        // the sync.
        handleOnMetadataChanged(items, current, player.playWhenReady)
    }

    /** The player's item for a queue item: its id is the now_playing id, its URI the source. */
    private fun toMediaItem(metadata: MediaMetadataCompat): MediaItem {
        val source = metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI) ?: ""
        return MediaItem.Builder()
            .setMediaId(metadata.getLong(HistoryMapper.METADATA_KEY_NOWPLAYING_ID).toString())
            .setUri(if (source.startsWith("/")) Uri.fromFile(File(source)) else Uri.parse(source))
            .build()
    }

    /** An online song whose source is still its online id, not a stream link. */
    private fun needsLink(metadata: MediaMetadataCompat): Boolean =
        metadata.getLong(HistoryMapper.METADATA_KEY_IS_ONLINE) == 1L &&
                !(metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI) ?: "").startsWith("http")

    /**
     * Gets the stream link of an online song (an unexpired cached link, else the resolver's),
     * stores it for the song and plays the song with it. Without a link the error is shown and
     * the next song plays.
     */
    private suspend fun loadLink(metadata: MediaMetadataCompat) {
        val mediaId = metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) ?: ""
        // The Ref carries the error text to the error actions, which read it from there.
        val error = Ref.ObjectRef<String>()
        // The true event here is always paired with the false event below, whichever way the
        // lookup ends.
        EventBus.getDefault().post(LoadingLinkMusicEvent(true))
        val cache = AppProvider.getInstance().getCacheSongOnline(mediaId)
        val link = if (cache != null && !cache.isExpired()) {
            cache.source
        } else {
            try {
                MusicSourceResolver().resolveSource(mediaId)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                error.element = e.message ?: e.toString()
                null
            }
        }
        EventBus.getDefault().post(LoadingLinkMusicEvent(false))
        if (link == null) {
            // A set error means the resolver threw and is shown as a connectivity error. A null
            // link with no exception gets the cannot-play message as a playback error.
            if (error.element != null) {
                ShowConnectivityErrorAction(this, error).invoke()
            } else {
                error.element = getString(R.string.asak_cannot_play_song)
                ShowPlaybackErrorAction(this, error).invoke()
            }
            return
        }
        // A cached link that has not expired keeps its stored expiry, so reusing it does not
        // extend its life.
        val expiredTime = if (cache != null && !cache.isExpired()) {
            cache.expiredTime
        } else {
            System.currentTimeMillis() + FileNameUtils.minutesToMillis(180L)
        }
        // The cache row and the song's stored source are both written, even when the link came
        // from the cache.
        AppProvider.getInstance().getDao().insertCacheSongOnline(CacheSongOnline(mediaId, link, expiredTime))
        AppProvider.getInstance().songDao().updateSongSource(
            link,
            expiredTime,
            mediaId,
            true,
            metadata.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI) ?: ""
        )
        // The queue may have changed meanwhile; the link is used only while the item is there.
        val position = providerMusicSource.youtubeList.indexOf(metadata)
        if (position >= 0) {
            // The new metadata object replaces the old one at the same index, so playMedia finds
            // it there by indexOf.
            val newMetadata = MediaMetadataCompat.Builder(metadata).setMediaUri(link).build()
            providerMusicSource.youtubeList[position] = newMetadata
            playMedia(newMetadata)
        }
    }

    /** Records the player's current item as the registry's current media and the last song. */
    private fun updateCurrentMedia() {
        val index = player.currentMediaItemIndex
        // getOrNull returns null for an index past youtubeList instead of throwing; an empty
        // player always yields null.
        val metadata = if (player.mediaItemCount == 0) null else providerMusicSource.youtubeList.getOrNull(index)
        val previous = providerMusicSource.mediaMetadataCompat
        providerMusicSource.setCurrentMedia(metadata, index)
        // Only a change of now_playing id counts as a new song, so timeline updates and re-sets of
        // the same song write no second history row.
        if (metadata != null && previous?.getLong(HistoryMapper.METADATA_KEY_NOWPLAYING_ID) !=
            metadata.getLong(HistoryMapper.METADATA_KEY_NOWPLAYING_ID)
        ) {
            AppPreferences.instance.put(KEY_LAST_SONG, providerMusicSource.currentSong())
            // The song that now plays goes to the top of the listening history.
            providerMusicSource.currentSong()?.let { song ->
                serviceScope.launch {
                    AppProvider.instance.getDao().insertHistory(HistoryMapper.toHistorySong(song, System.currentTimeMillis()))
                }
            }
        }
        // Invalidating makes the connector call currentMetadata again, so the session and
        // notification show the new item.
        mediaSessionConnector.invalidateMediaSessionMetadata()
    }

    /** The session's metadata: the current item, with the player's duration once known. */
    private fun currentMetadata(player: Player): MediaMetadataCompat {
        // With no current media the session gets PlaybackConstants.NOTHING_PLAYING rather than
        // stale data.
        val metadata = providerMusicSource.mediaMetadataCompat ?: return PlaybackConstants.NOTHING_PLAYING
        val duration = player.duration
        // The duration stays C.TIME_UNSET until the player knows it, usually once the item is
        // prepared.
        if (duration == C.TIME_UNSET) {
            return metadata
        }
        return MediaMetadataCompat.Builder(metadata)
            .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration)
            .build()
    }

    private fun showError(throwable: Throwable) {
        val error = Ref.ObjectRef<String>()
        error.element = throwable.message ?: throwable.toString()
        ShowErrorToastAction(this, error).invoke()
    }

    private inner class PlayerListener : Player.Listener {
        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            // Transitions keep the registry's current item in step with the player, except during
            // the service's own multi-step edits.
            if (!changingItems) {
                updateCurrentMedia()
            }
        }

        override fun onTimelineChanged(timeline: Timeline, reason: Int) {
            // Timeline changes can move the current index without a transition, so they update the
            // current media too.
            if (!changingItems) {
                updateCurrentMedia()
            }
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            // Auto-play: the song PlaybackStateSync queues comes back as a MediaUpdateEvent, which
            // plays it.
            if (playbackState == Player.STATE_ENDED && player.repeatMode == Player.REPEAT_MODE_OFF &&
                PreferenceHelper.instance.isRepeatOn
            ) {
                serviceScope.launch { PlaybackStateSync(this@MusicService).sync() }
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            // The recovery runs on serviceScope, so an exception it throws reaches showError.
            serviceScope.launch { playerErrorCoroutine(error) }
        }

        override fun onAudioSessionIdChanged(audioSessionId: Int) {
            // The name is qualified with MusicService because the parameter of the same name hides
            // the companion field.
            MusicService.audioSessionId = audioSessionId
        }
    }

    /** Plays a queued song by its now_playing id, or, with no id, the queue as it was left. */
    private inner class QueuePreparer : MediaSessionConnector.PlaybackPreparer {
        /**
         * Only prepare, play and the media-id variants are advertised, matching the two handlers
         * below that do work.
         */
        override fun getSupportedPrepareActions(): Long =
            PlaybackStateCompat.ACTION_PREPARE or PlaybackStateCompat.ACTION_PLAY or
                    PlaybackStateCompat.ACTION_PREPARE_FROM_MEDIA_ID or PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID

        override fun onPrepare(playWhenReady: Boolean) {
            // A player that already has items is just prepared; the queue is loaded from the
            // registry only when the player is empty.
            if (player.mediaItemCount > 0) {
                player.prepare()
                return
            }
            serviceScope.launch {
                providerMusicSource.load()
                val items = providerMusicSource.mediaItems
                if (items.isEmpty()) {
                    return@launch
                }
                // lastId is compared with each item's now_playing id; with no last song, or no
                // match, playback starts at the first item.
                val lastId = PreferenceHelper.instance.lastSong?.id
                val start = items.firstOrNull { it.getLong(HistoryMapper.METADATA_KEY_NOWPLAYING_ID) == lastId }
                    ?: items[0]
                handleOnMetadataChanged(items, start, playWhenReady)
            }
        }

        override fun onPrepareFromMediaId(mediaId: String, playWhenReady: Boolean, extras: Bundle?) {
            serviceScope.launch {
                providerMusicSource.load()
                val items = providerMusicSource.mediaItems
                val item = items.firstOrNull {
                    // The media id arrives as text, so the numeric now_playing id is turned into a
                    // string to compare. An unknown id does nothing.
                    it.getLong(HistoryMapper.METADATA_KEY_NOWPLAYING_ID).toString() == mediaId
                } ?: return@launch
                handleOnMetadataChanged(items, item, playWhenReady)
            }
        }

        override fun onPrepareFromSearch(query: String, playWhenReady: Boolean, extras: Bundle?) = Unit

        override fun onPrepareFromUri(uri: Uri, playWhenReady: Boolean, extras: Bundle?) = Unit

        /**
         * Returning false tells the connector this preparer did not handle the command.
         */
        override fun onCommand(player: Player, command: String, extras: Bundle?, cb: ResultReceiver?) = false
    }

    /**
     * The navigator builds the session queue from the player's timeline, taking each entry's
     * description from youtubeList.
     */
    private inner class QueueNavigator(mediaSession: MediaSessionCompat) : TimelineQueueNavigator(mediaSession) {
        // The player's queue may briefly hold more items than youtubeList while it is replaced.
        override fun getMediaDescription(player: Player, windowIndex: Int): MediaDescriptionCompat =
            providerMusicSource.youtubeList.getOrNull(windowIndex)?.description
                ?: MediaDescriptionCompat.Builder().build()
    }

    /** The notification's title, text, cover and tap target (the Now Playing screen). */
    private inner class DescriptionAdapter : PlayerNotificationManager.MediaDescriptionAdapter {
        /**
         * The key of the last requested cover, the icon URI or else the media URI, and the bitmap
         * loaded for it.
         */
        private var coverKey: String? = null
        private var cover: Bitmap? = null

        override fun getCurrentContentTitle(player: Player): CharSequence =
            providerMusicSource.mediaMetadataCompat?.getString(MediaMetadataCompat.METADATA_KEY_TITLE) ?: ""

        override fun getCurrentContentText(player: Player): CharSequence? =
            providerMusicSource.mediaMetadataCompat?.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE)

        override fun createCurrentContentIntent(player: Player): PendingIntent = sessionActivity

        /**
         * The cover from the icon URI, or else from the song's file, as the Now Playing screen
         * loads it; delivered through [callback] once loaded.
         */
        override fun getCurrentLargeIcon(player: Player, callback: PlayerNotificationManager.BitmapCallback): Bitmap? {
            val metadata = providerMusicSource.mediaMetadataCompat ?: return null
            val iconUri = metadata.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI) ?: ""
            val mediaUri = metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI) ?: ""
            val key = iconUri.ifBlank { mediaUri }
            // For the same key as last time, whatever has loaded so far is returned (null while
            // Glide is still loading) and no second request starts.
            if (key == coverKey) {
                return cover
            }
            coverKey = key
            cover = null
            // Without an icon URI, Glide loads a CoverFileModel built from the song's media URI.
            val model: Any = if (iconUri.isNotBlank()) iconUri else CoverFileModel(mediaUri)
            Glide.with(this@MusicService)
                .asBitmap()
                .load(model)
                .apply(GlideOptions.defaultOptions)
                .into(object : CustomTarget<Bitmap>(LARGE_ICON_SIZE, LARGE_ICON_SIZE) {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // A load that finishes after the song changed is dropped, because coverKey
                        // by then holds the newer key.
                        if (coverKey == key) {
                            cover = resource
                            callback.onBitmap(resource)
                        }
                    }

                    override fun onLoadCleared(placeholder: Drawable?) = Unit
                })
            // null for now; the notification updates when callback.onBitmap delivers the cover.
            return null
        }
    }

    companion object {
        /** The player's audio session, for the equalizer; null while no service runs. */
        @JvmField
        var audioSessionId: Int? = null

        /**
         * This root is the only one, and onLoadChildren returns the queue for any parent id.
         */
        const val ROOT_ID = "root_id"

        private const val TAG = "MusicService"

        /** The notification id ForegroundNotifier starts the foreground service with. */
        const val NOTIFICATION_ID = 3

        private const val CHANNEL_ID = "com.music.PLAYBACK_CHANNEL"

        /**
         * The key under which AppPreferences stores the current song each time a new song becomes
         * current.
         */
        private const val KEY_LAST_SONG = "key_last_song"

        /**
         * The Glide target's width and height in pixels, so the cover is loaded at 144 by 144.
         */
        private const val LARGE_ICON_SIZE = 144
    }
}
