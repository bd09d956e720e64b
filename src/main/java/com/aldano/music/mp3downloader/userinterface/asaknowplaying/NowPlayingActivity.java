/*
 * Drives the full-screen player: a view model reached through one shared music-service connection
 * publishes playback snapshots, queue contents and player settings as LiveData, and setupListeners
 * routes each stream to an ObserverAdapter handler. updatePlaybackState turns a snapshot into
 * title, subtitle, thumbnail, blurred background, the spinning-thumbnail state and the download
 * button's visibility. The queue list and the main player frame share the screen, and
 * setPlaylistVisible swaps them with transitions. EventBus subscribers on the main thread hide the
 * ad, close the screen or reload the queue in response to ad-flag, refresh, download, alarm and
 * auto-play events. updatePlaybackState drives the animator that init creates, so init has to run
 * before setupListeners or any snapshot.
 */
package com.aldano.music.mp3downloader.userinterface.asaknowplaying;

import kotlin.Lazy;
import kotlin.Unit;

import android.animation.ObjectAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.transition.Slide;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.events.AlarmStateEvent;
import app.event.AutoPlayEvent;
import app.event.DownloadUpdateEvent;
import download.DownloadStatus;
import app.events.RefreshEvent;

import app.flag.AdsFlagEvent;

import app.ads.BaseAdActivity;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;
import app.devicelist.PlaybackSnapshot;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import image.ImageLoader;
import app.glide.cover.CoverFileModel;
import com.bumptech.glide.request.RequestOptions;
import jp.wasabeef.glide.transformations.BlurTransformation;
import history.HistoryMapper;
import model.Song;
import service.MusicServiceConnection;
import app.playback.PlaybackConstants;
import app.sleeptimer.SleepTimerDialog;
import app.songoptions.SongOptionDialog;
import kotlin.text.StringsKt;
import app.ui.binding.FragmentNowPlayingBinding;
import app.util.CoroutineLauncher;
import app.util.NetworkUtils;
import app.util.ViewExtensions;

import com.aldano.music.mp3downloader.R;
import com.aldano.music.mp3downloader.base.basemodules.adssetting.native_ad.NativeAdSmall;
import com.aldano.music.mp3downloader.base.basemodules.service.exoplayer.media.MusicService;
import com.aldano.music.mp3downloader.base.basemodules.sharepreference.PreferenceHelper;
import com.aldano.music.mp3downloader.widgets.PlayerViewFullController;
import com.aldano.music.mp3downloader.widgets.squareview.SquareHorizontalRoundImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.util.Objects;

import app.nowplaying.ClickHandler;
import app.nowplaying.LoadRecommendSongContinuation;
import app.nowplaying.NowPlayingEventHandler;
import app.nowplaying.ObserverAdapter;
import app.nowplaying.PlayerActionsCallback;
import app.nowplaying.RemovePlayingSongTask;
import app.nowplaying.SelectedSongAction;
import app.nowplaying.ShowControlsAction;
import app.nowplaying.SongMenuListener;
import app.nowplaying.ToggleThumbnailAction;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * This class displays the current song information and gives the user the ability to play, pause,
 * etc ...
 *
 */

public final class NowPlayingActivity extends BaseAdActivity {
    /**
     * Empty companion holder exposed as a static field; it carries no state.
     */
    public static final NowPlayingActivity.Companion companion = new NowPlayingActivity.Companion(null);
    /**
     * Rotates ivThumbnail. It is null until init assigns it, and updatePlaybackState only starts,
     * pauses or resumes it and never recreates it.
     */
    public ObjectAnimator thumbnailAnimator;
    /**
     * Resolves the NowPlayingActivityViewModel on the first getValue from this activity's
     * ViewModelStore. The factory built by factoryProducer creates a new view model only when the
     * store has none, so the view model outlives configuration changes.
     */
    public final Lazy viewModelDelegate;

    public NowPlayingActivity() {
        Function0 factoryProducer = new Function0() {
            @Override
            public Object invoke() {
                Context context = NowPlayingActivity.this;
                Context applicationContext = context.getApplicationContext();
                MusicServiceConnection.Companion connectionCompanion = MusicServiceConnection.Companion;
                // The connection is built from the application context, so the process-wide
                // instance does not hold this activity's context.
                ComponentName serviceComponent = new ComponentName(applicationContext, MusicService.class);
                // Lazily create the shared service connection (double-checked locking)
                MusicServiceConnection connection = MusicServiceConnection.instance;
                if (connection == null) {
                    synchronized (connectionCompanion) {
                        // Re-read under the lock: another thread may have stored an instance
                        // between the first check and entering the monitor, and this keeps
                        // MusicServiceConnection.instance single.
                        connection = MusicServiceConnection.instance;
                        if (connection == null) {
                            connection = new MusicServiceConnection(applicationContext, serviceComponent);
                            MusicServiceConnection.instance = connection;
                        }
                    }
                }
                // Each activity gets a new factory, but every factory wraps the same shared
                // connection.
                return new NowPlayingActivityViewModel.NowPlayingViewModelFactory(connection);
            }
        };
        // ViewModelStoreSupplier hands ViewModelLazy this activity's own store, so the view model
        // is scoped to this activity.
        viewModelDelegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(NowPlayingActivityViewModel.class),
                new ViewModelStoreSupplier(this), factoryProducer);
    }

    /**
     * Opens the sleep-timer dialog under the fragment tag SetAlarm. The ivAlarm click handler set
     * in init calls it.
     */
    public static final void showAlarmDialog(NowPlayingActivity activity) {
        new SleepTimerDialog().show(activity.getSupportFragmentManager(), "SetAlarm");
    }

    @Override
    public ViewGroup getMrecContainer() {
        // When ads are unavailable this returns null instead of the ad frame.
        return isAdsAvailable() ? ((FragmentNowPlayingBinding) getMViewBinding()).frameAd : null;
    }

    public final NowPlayingActivityViewModel getViewModel() {
        return (NowPlayingActivityViewModel) viewModelDelegate.getValue();
    }

    /**
     * Called with every snapshot, including the synthetic one that setupListeners builds from the
     * last saved song. It uses thumbnailAnimator without a null check, so init must already have
     * run.
     */
    public final void updatePlaybackState(PlaybackSnapshot playbackSnapshot) {
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        ((FragmentNowPlayingBinding) getMViewBinding()).viewPlaylist.onPlaybackChanged(playbackSnapshot);
        NowPlayingActivityViewModel viewModel = getViewModel();
        String mediaId = playbackSnapshot.metadata.getString("android.media.metadata.MEDIA_ID");
        if (mediaId == null) {
            // A missing id becomes an empty string, so a snapshot without an id still compares
            // cleanly against currentMediaId.
            mediaId = "";
        }
        MediaMetadataCompat metadata = playbackSnapshot.metadata;
        String mediaUri = metadata.getString("android.media.metadata.MEDIA_URI");
        boolean isOnline = StringsKt.startsWith(mediaUri == null ? "" : mediaUri, "http", false)
                || metadata.getBundle().getLong(HistoryMapper.METADATA_KEY_IS_ONLINE, 0L) == 1L;
        // The queue reload and the recommendation load run only when the song changes. Repeated
        // snapshots for the same song, such as play/pause state changes, skip them.
        if (!Objects.equals(mediaId, viewModel.currentMediaId)) {
            viewModel.currentMediaId = mediaId;
            // Another song may have joined the queue to be played.
            viewModel.loadAllSongNowPlaying();
            StackTraceElement launcher = new Throwable().getStackTrace()[1];
            // The recommendation task receives the online flag computed above together with the
            // new media id.
            CoroutineLauncher.launch(new LoadRecommendSongContinuation(isOnline, viewModel, mediaId, null));
        }
        String currentId = playbackSnapshot.metadata.getString("android.media.metadata.MEDIA_ID");
        // With a blank id the animator, artwork and download button keep their previous state.
        if (!StringsKt.isBlank(currentId == null ? "" : currentId)) {
            PlaybackStateCompat playbackState = playbackSnapshot.playbackState;
            MediaMetadataCompat currentMetadata = playbackSnapshot.metadata;
            int state = playbackState.getState();
            // Spin the thumbnail while playing or buffering, pause it otherwise
            if (state == PlaybackStateCompat.STATE_BUFFERING || state == PlaybackStateCompat.STATE_PLAYING) {
                // A paused animator still reports isRunning, so the paused case has to be tested
                // in the else branch after the not-running case.
                if (!thumbnailAnimator.isRunning()) {
                    thumbnailAnimator.start();
                } else if (thumbnailAnimator.isPaused()) {
                    thumbnailAnimator.resume();
                }
            } else {
                // Only a running, unpaused animator is paused. One that never started stays
                // unstarted rather than being started and then paused.
                if (thumbnailAnimator.isRunning() && !thumbnailAnimator.isPaused()) {
                    thumbnailAnimator.pause();
                }
            }
            String iconUri = currentMetadata.getString("android.media.metadata.DISPLAY_ICON_URI");
            // With an icon URL, both the thumbnail and the background load from that URL. Without
            // one, both fall back to the cover taken from the media file.
            if (!StringsKt.isBlank(iconUri == null ? "" : iconUri)) {
                ImageLoader imageLoader = ImageLoader.INSTANCE;
                SquareHorizontalRoundImageView thumbnail = ((FragmentNowPlayingBinding) getMViewBinding()).ivThumbnail;
                String thumbnailUri = currentMetadata.getString("android.media.metadata.DISPLAY_ICON_URI");
                String thumbnailUrl = thumbnailUri == null ? "" : thumbnailUri;
                // The thumbnail is requested at 100 dp on each side, converted to pixels for this
                // screen.
                int height = (int) NetworkUtils.dpToPx(this, 100.0F);
                int width = (int) NetworkUtils.dpToPx(this, 100.0F);
                ImageLoader.loadUrl$default(imageLoader, this, null, thumbnail, thumbnailUrl, width, height, R.drawable.asak_music_holder,
                        false, false, false, null, null, false,
                        R.drawable.asak_music_holder, 8066);
                RequestManager requestManager = Glide.with(this);
                String backgroundUri = currentMetadata.getString("android.media.metadata.DISPLAY_ICON_URI");
                RequestBuilder<Drawable> request = requestManager.load(backgroundUri == null ? "" : backgroundUri);
                request.placeholder(R.drawable.asak_bg_nowplaying_default);
                request.error(R.drawable.asak_bg_nowplaying_default);
                // The background is the same artwork blurred with radius 25 and sampling 5. The
                // default background drawable shows while it loads and when it fails.
                request.apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 5))).into(((FragmentNowPlayingBinding) getMViewBinding()).ivBackground);
            } else {
                String backgroundUri;
                RequestBuilder<Drawable> request = Glide.with(this)
                        .load(new CoverFileModel((backgroundUri = currentMetadata.getString("android.media.metadata.MEDIA_URI")) == null ? "" : backgroundUri));
                request.placeholder(R.drawable.asak_bg_nowplaying_default);
                request.error(R.drawable.asak_bg_nowplaying_default);
                request.apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 5))).into(((FragmentNowPlayingBinding) getMViewBinding()).ivBackground);
                ImageLoader imageLoader = ImageLoader.INSTANCE;
                String coverUri;
                CoverFileModel coverModel = new CoverFileModel((coverUri = currentMetadata.getString("android.media.metadata.MEDIA_URI")) == null ? "" : coverUri);
                SquareHorizontalRoundImageView thumbnail = ((FragmentNowPlayingBinding) getMViewBinding()).ivThumbnail;
                // The local-cover thumbnail is requested at 50 dp, half the URL-branch size.
                int height = (int) NetworkUtils.dpToPx(this, 50.0F);
                int width = (int) NetworkUtils.dpToPx(this, 50.0F);
                ImageLoader.loadModel$default(imageLoader, this, null, thumbnail, coverModel, width, height, R.drawable.asak_music_holder,
                        false, false, R.drawable.asak_music_holder, 386);
            }
            PlayerViewFullController playerView = ((FragmentNowPlayingBinding) getMViewBinding()).playerView;
            // The download button follows the playlist's selected song, not the isOnline flag
            // computed from the snapshot.
            Song songSelected = ((FragmentNowPlayingBinding) getMViewBinding()).viewPlaylist.getSongSelected();
            String path;
            boolean isOnlineSong;
            if (songSelected != null && (path = songSelected.getPath()) != null) {
                isOnlineSong = StringsKt.startsWith(path, "http", false);
            } else {
                isOnlineSong = false;
            }
            AppCompatImageView ivDownload = playerView.atAudioPlayerFullBinding.ivDownload;
            ViewExtensions.setVisible(ivDownload, isOnlineSong, View.GONE);
        }
        String titleId = playbackSnapshot.metadata.getString("android.media.metadata.MEDIA_ID");
        // The title is set only for a non-blank id, so a snapshot without an id leaves the
        // previous title and subtitle on screen.
        if (!StringsKt.isBlank(titleId == null ? "" : titleId)) {
            TextView tvTitle = ((FragmentNowPlayingBinding) getMViewBinding()).tvTitle;
            String title = playbackSnapshot.metadata.getString("android.media.metadata.TITLE");
            tvTitle.setText(title == null ? "" : title);
            TextView tvSubtitle = ((FragmentNowPlayingBinding) getMViewBinding()).tvSubtitle;
            String subtitle = playbackSnapshot.metadata.getString("android.media.metadata.DISPLAY_SUBTITLE");
            tvSubtitle.setText(subtitle == null ? "" : subtitle);
        }
    }

    /**
     * The queue list and the main frame are shown mutually exclusively. The player's lnListPlaying
     * entry is shown exactly when the main frame is.
     */
    public final void setPlaylistVisible(boolean visible) {
        // Gravity 80 is Gravity.BOTTOM, so the queue slides in from and out to the bottom edge
        // over 300 ms.
        Transition transition = new Slide(80);
        transition.setDuration(300L);
        transition.addTarget(((FragmentNowPlayingBinding) getMViewBinding()).viewPlaylist);
        // beginDelayedTransition has to come before the visibility change, or the change is not
        // captured and the list appears without animating.
        TransitionManager.beginDelayedTransition(((FragmentNowPlayingBinding) getMViewBinding()).parentList, transition);
        ((FragmentNowPlayingBinding) getMViewBinding()).viewPlaylist.setVisibility(visible ? View.VISIBLE : View.GONE);
        boolean mainVisible = !visible;
        ConstraintLayout mainFrame = ((FragmentNowPlayingBinding) getMViewBinding()).mainFrame;
        ViewExtensions.setVisible(mainFrame, mainVisible, View.GONE);
        // A second, default transition on playerView animates the lnListPlaying change separately
        // from the slide.
        TransitionManager.beginDelayedTransition(((FragmentNowPlayingBinding) getMViewBinding()).playerView);
        ViewGroup lnListPlaying = ((FragmentNowPlayingBinding) getMViewBinding()).playerView.atAudioPlayerFullBinding.lnListPlaying;
        lnListPlaying.setVisibility(!mainVisible ? View.GONE : View.VISIBLE);
    }

    /**
     * Sets up the native ad, the thumbnail animator and the toolbar buttons. It must run before
     * setupListeners, which already calls updatePlaybackState.
     */
    @Override
    public void init() {
        NativeAdSmall nativeAd = ((FragmentNowPlayingBinding) getMViewBinding()).nativeAd;
        loadNativeAd(this, nativeAd);
        ObjectAnimator animator = ObjectAnimator.ofFloat(((FragmentNowPlayingBinding) getMViewBinding()).ivThumbnail, View.ROTATION, new float[]{0.0F, 360.0F})
                .setDuration(15000L);
        thumbnailAnimator = animator;
        // A repeat count of -1 means infinite, so the animator keeps spinning until
        // updatePlaybackState pauses it.
        animator.setRepeatCount(-1);
        // A linear interpolator keeps the speed constant, so there is no slowdown where each turn
        // meets the next.
        thumbnailAnimator.setInterpolator(new LinearInterpolator());
        ((FragmentNowPlayingBinding) getMViewBinding()).tvTitle.setSelected(true);
        AppCompatImageView ivBack = ((FragmentNowPlayingBinding) getMViewBinding()).ivBack;
        ViewExtensions.setOnClick(ivBack, new Function1() {
            @Override
            public Object invoke(Object it) {
                NowPlayingActivity.this.finish();
                return Unit.INSTANCE;
            }
        });
        AppCompatImageView ivAlarm = ((FragmentNowPlayingBinding) getMViewBinding()).ivAlarm;
        ViewExtensions.setOnClick(ivAlarm, new Function1() {
            @Override
            public Object invoke(Object it) {
                NowPlayingActivity.showAlarmDialog(NowPlayingActivity.this);
                return Unit.INSTANCE;
            }
        });
        ImageView alarmIcon = ((FragmentNowPlayingBinding) getMViewBinding()).ivAlarm;
        // The alarm icon is selected only when the saved alarm time is still in the future. Any
        // stored time at or before now leaves it unselected. updateAlarmState keeps it in sync
        // afterwards.
        alarmIcon.setSelected(PreferenceHelper.instance.getAlarmTime() > System.currentTimeMillis());
        AppCompatImageView ivMore = ((FragmentNowPlayingBinding) getMViewBinding()).ivMore;
        ViewExtensions.setOnClick(ivMore, new Function1() {
            @Override
            public Object invoke(Object it) {
                Song song = ((FragmentNowPlayingBinding) NowPlayingActivity.this.getMViewBinding()).viewPlaylist.getSongSelected();
                // Without a selected song the more button does nothing.
                if (song != null) {
                    NowPlayingActivity activity = NowPlayingActivity.this;
                    SongOptionDialog dialog = SongOptionDialog.Companion.newInstance(song, "FROM_NOW_PLAYING");
                    // The listener is attached before show, so the dialog already has it when the
                    // user picks an option.
                    dialog.listener = new SongMenuListener(activity, dialog);
                    dialog.show(activity.getSupportFragmentManager(), "Option");
                }
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Wires the views to the view model. The integer passed to each ObserverAdapter, 0 to 9 here,
     * selects which handler that LiveData stream feeds.
     */
    @Override
    public void setupListeners() {
        ((FragmentNowPlayingBinding) getMViewBinding()).viewPlaylist.setOnOptionMenuClick(new NowPlayingEventHandler(this));
        // Loads the queue once up front; later reloads come from song changes and from download
        // and auto-play events.
        getViewModel().loadAllSongNowPlaying();
        getViewModel().nowPlayingPublic.observe(this, new ObserverAdapter(this, 7));
        getViewModel().allSongsPublic.observe(this, new ObserverAdapter(this, 8));
        getViewModel().playlistCreatedLiveData.observe(this, new ObserverAdapter(this, 9));
        Song song = PreferenceHelper.instance.getLastSong();
        if (song != null) {
            ((FragmentNowPlayingBinding) getMViewBinding()).playerView.setSong(song);
            // Shows the last saved song with the default playback state right away, before the
            // service reports anything. This also stores nothing in currentMediaId until
            // updatePlaybackState runs.
            updatePlaybackState(new PlaybackSnapshot(PlaybackConstants.DEFAULT_STATE, HistoryMapper.toMetadata(song)));
        }
        ((FragmentNowPlayingBinding) getMViewBinding()).playerView.setOnShowPlaying(new ShowControlsAction(this));
        // pendingAction is an inherited field; this screen sets it to the thumbnail-toggle action.
        pendingAction = new ToggleThumbnailAction(this);
        ((FragmentNowPlayingBinding) getMViewBinding()).ivHideAds.setOnClickListener(new ClickHandler(this));
        ((FragmentNowPlayingBinding) getMViewBinding()).playerView.setOnPlayerAction(new PlayerActionsCallback(this));
        getViewModel().loadingLiveData.observe(this, new ObserverAdapter(this, 0));
        getViewModel().playbackSnapshotLiveData.observe(this, new ObserverAdapter(this, 1));
        getViewModel().shuffleEnabledLiveData.observe(this, new ObserverAdapter(this, 2));
        getViewModel().repeatModeLiveData.observe(this, new ObserverAdapter(this, 3));
        getViewModel().positionLiveData.observe(this, new ObserverAdapter(this, 4));
        getViewModel().songQueuedLiveData.observe(this, new ObserverAdapter(this, 5));
        getViewModel().songResultLiveData.observe(this, new ObserverAdapter(this, 6));
        ((FragmentNowPlayingBinding) getMViewBinding()).playerView.setOnDownloadClick(new SelectedSongAction(this));
    }

    /**
     * While the queue is visible, back closes it only when ensureSingleMode returns true.
     * Otherwise the press is consumed and the activity stays open.
     */
    @Override
    public void onBackPressed() {
        View viewPlaylist = ((FragmentNowPlayingBinding) getMViewBinding()).viewPlaylist;
        if (viewPlaylist.getVisibility() == View.VISIBLE) {
            if (((FragmentNowPlayingBinding) getMViewBinding()).viewPlaylist.ensureSingleMode()) {
                setPlaylistVisible(false);
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Hides the small native ad when the ad-flag event arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onOffAds(AdsFlagEvent event) {
        NativeAdSmall nativeAd = ((FragmentNowPlayingBinding) getMViewBinding()).nativeAd;
        ViewExtensions.hide(nativeAd);
    }

    /**
     * A refresh event closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onStopAndRelease(RefreshEvent event) {
        finish();
    }

    /**
     * Inflates the layout with no parent and binds every required child. A missing child raises an
     * exception instead of yielding a partial binding.
     */
    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.at_nowplaying, null, false);
        // id always holds the view currently being looked up, so the exception below names the
        // first one that was not found.
        int id = R.id.actionBar;
        LinearLayoutCompat actionBar = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.actionBar);
        if (actionBar != null) {
            id = R.id.container;
            ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.container);
            if (container != null) {
                id = R.id.frameAd;
                FrameLayout frameAd = (FrameLayout) ViewBindings.findChildViewById(view, R.id.frameAd);
                if (frameAd != null) {
                    id = R.id.frameAds;
                    FrameLayout frameAds = (FrameLayout) ViewBindings.findChildViewById(view, R.id.frameAds);
                    if (frameAds != null) {
                        id = R.id.frameDisk;
                        RelativeLayout frameDisk = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.frameDisk);
                        if (frameDisk != null) {
                            id = R.id.ivAlarm;
                            AppCompatImageView ivAlarm = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivAlarm);
                            if (ivAlarm != null) {
                                id = R.id.ivBack;
                                AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivBack);
                                if (ivBack != null) {
                                    id = R.id.ivBackground;
                                    AppCompatImageView ivBackground = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivBackground);
                                    if (ivBackground != null) {
                                        id = R.id.ivBackgroundForeground;
                                        AppCompatImageView ivBackgroundForeground = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivBackgroundForeground);
                                        if (ivBackgroundForeground != null) {
                                            id = R.id.ivHideAds;
                                            AppCompatImageView ivHideAds = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivHideAds);
                                            if (ivHideAds != null) {
                                                id = R.id.ivMore;
                                                AppCompatImageView ivMore = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivMore);
                                                if (ivMore != null) {
                                                    id = R.id.ivThumbnail;
                                                    SquareHorizontalRoundImageView ivThumbnail = (SquareHorizontalRoundImageView) ViewBindings.findChildViewById(view, R.id.ivThumbnail);
                                                    if (ivThumbnail != null) {
                                                        id = R.id.mainFrame;
                                                        ConstraintLayout mainFrame = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.mainFrame);
                                                        if (mainFrame != null) {
                                                            id = R.id.nativeAd;
                                                            NativeAdSmall nativeAd = (NativeAdSmall) ViewBindings.findChildViewById(view, R.id.nativeAd);
                                                            if (nativeAd != null) {
                                                                id = R.id.parentList;
                                                                FrameLayout parentList = (FrameLayout) ViewBindings.findChildViewById(view, R.id.parentList);
                                                                if (parentList != null) {
                                                                    id = R.id.playerView;
                                                                    PlayerViewFullController playerView = (PlayerViewFullController) ViewBindings.findChildViewById(view, R.id.playerView);
                                                                    if (playerView != null) {
                                                                        id = R.id.tvSubtitle;
                                                                        AppCompatTextView tvSubtitle = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvSubtitle);
                                                                        if (tvSubtitle != null) {
                                                                            id = R.id.tvTitle;
                                                                            AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                                                                            if (tvTitle != null) {
                                                                                id = R.id.viewPlaylist;
                                                                                ListNowPlayingView viewPlaylist = (ListNowPlayingView) ViewBindings.findChildViewById(view, R.id.viewPlaylist);
                                                                                if (viewPlaylist != null) {
                                                                                    // The layout's root must be a FrameLayout; the
                                                                                    // binding stores it as that type.
                                                                                    return new FragmentNowPlayingBinding((FrameLayout) view, actionBar,
                                                                                            container, frameAd, frameAds, frameDisk,
                                                                                            ivAlarm, ivBack, ivBackground, ivBackgroundForeground, ivHideAds,
                                                                                            ivMore, ivThumbnail, mainFrame, nativeAd, parentList,
                                                                                            playerView, tvSubtitle, tvTitle, viewPlaylist);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if ivMore were absent, id would still be R.id.ivMore and the message would
        // end with its resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void updateAfterDownload(DownloadUpdateEvent event) {
        // Only completed downloads reload the queue; progress and other statuses are ignored.
        if (event.item.status != DownloadStatus.COMPLETED) {
            return;
        }
        getViewModel().loadAllSongNowPlaying();
    }

    /**
     * The download button: downloads the playing song behind the storage permission and the
     * rewarded-ad gate.
     */
    public final void handleSelectedSong(Song song) {
        // The download runs inside the callback given to runWithPermission, not directly from this
        // method.
        runWithPermission(() -> {
            downloadSong(song);
            return Unit.INSTANCE;
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void updateAlarmState(AlarmStateEvent event) {
        ((FragmentNowPlayingBinding) getMViewBinding()).ivAlarm.setSelected(event.enabled);
        ((FragmentNowPlayingBinding) getMViewBinding()).viewPlaylist.getMViewBinding().ivUpdate.setSelected(event.enabled);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void updateAutoPlay(AutoPlayEvent event) {
        // Any auto-play change reloads the queue.
        getViewModel().loadAllSongNowPlaying();
    }

    /**
     * Applies one playback snapshot to the screen, as updatePlaybackState does.
     */
    public final void onPlaybackChanged(PlaybackSnapshot playbackSnapshot) {
        updatePlaybackState(playbackSnapshot);
    }

    /**
     * Shows the queue over the player (true) or hides it again (false).
     */
    public final void showQueue(boolean showQueue) {
        setPlaylistVisible(showQueue);
    }

    /**
     * Takes the song out of the queue and says so.
     */
    public final void removeSong(Song song) {
        // Removal runs as a launched task. The message below is shown right after launch, not when
        // the task finishes.
        CoroutineLauncher.launch(new RemovePlayingSongTask(getViewModel(), song, null));
        showMessage(R.string.asak_removed);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.at_nowplaying;
    }

    @Override
    public AppCompatImageView getBackgroundImage() {
        // Returns null, so this screen provides no background image view.
        return null;
    }

    @Override
    public AppCompatImageView getOverlayImage() {
        // Returns null, so this screen provides no overlay image view.
        return null;
    }

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {}
    }
}
