/*
 * Shows one playlist's songs on top of BasePlayerActivity, whose hooks this class fills with views
 * from its binding. Its view model is resolved through Koin, scoped to this activity, on the first
 * call to getDetailViewModel. initView reads the playlist id from the intent, wires the adapter's
 * play, options, drag and edit-mode callbacks, and keeps swipe off until edit mode. It then
 * registers two PlaylistObserver instances, told apart by 0 and 1, before it asks the view model
 * to load. Returning from the add-songs screen reloads the playlist, whatever the result code.
 */
package com.aldano.music.mp3downloader.userinterface.asakplaylist;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aldano.music.mp3downloader.R;
import com.aldano.music.mp3downloader.userinterface.BasePlayerViewModel;
import com.aldano.music.mp3downloader.userinterface.asakaddsongtoplaylist.AddSongToPlaylistActivity;

import org.koin.androidx.viewmodel.ViewModelOwner;
import org.koin.androidx.viewmodel.ext.android.ActivityExtKt;

import alarm.SwipeDragCallback;
import app.ads.BasePlayerActivity;
import app.nowplaying.ClickHandler;
import app.playlist.detail.PlaylistObserver;
import app.playlist.detail.PlaylistSongAdapter;
import app.songoptions.SongOptionDialog;
import app.ui.binding.ActivityDetailPlaylistBinding;
import app.util.ViewExtensions;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

/**
 * The songs of one playlist (ARG_PLAYLIST_ID): tap plays a song, the more icon opens the song
 * options, ivEdit enters edit mode (drag to reorder, remove) and tvDone saves it, lnAddSong opens
 * AddSongToPlaylistActivity for this playlist.
 */
public final class DetailPlaylistActivity extends BasePlayerActivity<ActivityDetailPlaylistBinding> {
    /**
     * Intent extra key, passed on unchanged to AddSongToPlaylistActivity.
     */
    public static final String ARG_PLAYLIST_ID = "ARG_PLAYLIST_ID";
    /**
     * Request code given to launchForResult for the add-songs screen.
     */
    public static final int REQUEST_ADD_SONGS = 41;

    /**
     * Both fields hold the same instance.
     */
    public static final Companion Companion = new Companion(null);
    public static final Companion companion = Companion;

    /**
     * Built with LazyThreadSafetyMode.NONE, which has no locking, so it is meant to be read from
     * one thread only.
     */
    public final Lazy viewModel$delegate;
    public final PlaylistSongAdapter songAdapter = new PlaylistSongAdapter();
    public SwipeDragCallback swipeDragCallback;
    public ItemTouchHelper itemTouchHelper;
    /**
     * Stays -1 until initView runs, and also when the intent has no ARG_PLAYLIST_ID; that -1 is
     * then passed on as is.
     */
    public int playlistId = -1;

    public DetailPlaylistActivity() {
        // Makes this activity the owner, so the view model lives as long as this activity.
        Function0 ownerProducer = () -> ViewModelOwner.Companion.from(this, this);
        viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> ActivityExtKt.getViewModel(
                this, null, null, ownerProducer, Reflection.getOrCreateKotlinClass(DetailPlaylistViewModel.class), null));
    }

    public final DetailPlaylistViewModel getDetailViewModel() {
        return (DetailPlaylistViewModel) viewModel$delegate.getValue();
    }

    public final PlaylistSongAdapter getSongAdapter() {
        return songAdapter;
    }

    @Override
    public ActivityDetailPlaylistBinding inflateBinding(LayoutInflater inflater) {
        return ActivityDetailPlaylistBinding.inflate(inflater);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_detail_playlist;
    }

    @Override
    public AppCompatImageView getBackgroundImage() {
        return getMViewBinding().ivBackground;
    }

    @Override
    public AppCompatImageView getOverlayImage() {
        return getMViewBinding().ivBackgroundForeground;
    }

    @Override
    public ViewGroup getBannerContainer() {
        // Null when ads are off.
        return isAdsEnabled() ? getMViewBinding().frameAds : null;
    }

    @Override
    public FrameLayout getPlayerFrame() {
        return getMViewBinding().framePlayer;
    }

    @Override
    public BasePlayerViewModel getPlayerViewModel() {
        // The same view model instance serves as the player view model, so player and playlist
        // share its state.
        return getDetailViewModel();
    }

    @Override
    public void initView() {
        super.initView();
        ActivityDetailPlaylistBinding binding = getMViewBinding();
        // Read before any click handler or load call uses it.
        playlistId = getIntent().getIntExtra(ARG_PLAYLIST_ID, -1);
        ViewExtensions.setOnClick(binding.ivBack, view -> {
            finish();
            return Unit.INSTANCE;
        });

        binding.rcvSongs.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.rcvSongs.setAdapter(songAdapter);
        // Rows are dragged by their sort handle and swiped away only in edit mode.
        swipeDragCallback = new SwipeDragCallback(songAdapter);
        // Swipe-to-remove starts off and is turned on only by onEditModeChanged.
        swipeDragCallback.swipeEnabled = false;
        itemTouchHelper = new ItemTouchHelper(swipeDragCallback);
        itemTouchHelper.attachToRecyclerView(binding.rcvSongs);
        songAdapter.dragStartListener = holder -> itemTouchHelper.startDrag(holder);
        songAdapter.onItemClick = (position, song) -> {
            playSong(song);
            return Unit.INSTANCE;
        };
        songAdapter.onMoreClick = (anchor, position, song) -> {
            // The source tag tells the option dialog it was opened from a playlist's detail
            // screen.
            SongOptionDialog dialog = SongOptionDialog.Companion.newInstance(song, "FROM_DETAIL_PLAYLIST");
            dialog.listener = new PlaylistSongMenuListener(this, dialog);
            dialog.show(getSupportFragmentManager(), "DialogOptionSong");
            return Unit.INSTANCE;
        };
        // Swipe follows edit mode, and ivEdit and tvDone swap, so only one of them is shown at a
        // time.
        songAdapter.onEditModeChanged = editing -> {
            swipeDragCallback.swipeEnabled = editing;
            ViewExtensions.setVisible(binding.ivEdit, !editing, View.GONE);
            ViewExtensions.setVisible(binding.tvDone, editing, View.GONE);
            return Unit.INSTANCE;
        };
        ViewExtensions.setOnClick(binding.ivEdit, view -> {
            // The flag is set before the callback and before the rebind, so rows are drawn with
            // edit controls.
            songAdapter.isEditMode = true;
            songAdapter.onEditModeChanged.invoke(true);
            songAdapter.notifyDataSetChanged();
            return Unit.INSTANCE;
        });
        // Saves the edited order and leaves edit mode.
        binding.tvDone.setOnClickListener(new ClickHandler(this));
        ViewExtensions.setOnClick(binding.lnAddSong, view -> {
            Intent intent = new Intent(this, AddSongToPlaylistActivity.class);
            intent.putExtra(ARG_PLAYLIST_ID, playlistId);
            // The songs are read again when the add-songs screen closes.
            launchForResult(intent, REQUEST_ADD_SONGS, (resultCode, data) -> {
                getDetailViewModel().loadDetailPlaylist(playlistId);
                return Unit.INSTANCE;
            }, null);
            return Unit.INSTANCE;
        });

        DetailPlaylistViewModel viewModel = getDetailViewModel();
        // Both observers are registered before loadDetailPlaylist, so the first results are
        // received.
        viewModel.getPlaylistResult().observe(this, new PlaylistObserver(this, 0));
        viewModel.getSongsResult().observe(this, new PlaylistObserver(this, 1));
        viewModel.loadDetailPlaylist(playlistId);
    }

    /**
     * Has no members; the constructor that takes the marker is the one the static field uses.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
