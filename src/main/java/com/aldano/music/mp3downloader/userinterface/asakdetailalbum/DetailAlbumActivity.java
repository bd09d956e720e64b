/*
 * Shows one album's songs and lets the user play them or open their options. initView sets the
 * title from the intent, attaches the adapter behind a skeleton placeholder, and starts observing
 * albumSongs. It then launches loadAllSongInAlbum for the album id, so the observer is registered
 * before the load runs. The view model is created lazily on first use and is also returned as the
 * player's view model, so the base player activity and this screen share one instance.
 */
package com.aldano.music.mp3downloader.userinterface.asakdetailalbum;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldano.music.mp3downloader.R;
import com.aldano.music.mp3downloader.base.basemodules.sharepreference.ThemeMusic;

import org.koin.androidx.viewmodel.ViewModelOwner;
import org.koin.androidx.viewmodel.ext.android.ActivityExtKt;

import alarm.SongListAdapter;
import app.ads.BasePlayerActivity;
import app.album.AlbumHeaderUpdater;
import app.album.AlbumSongActionListener;
import app.album.AlbumSongsObserver;
import app.album.DetailAlbumLoadAllCoroutineKt;
import app.songoptions.SongOptionDialog;
import app.ui.binding.ActivityDetailAlbumBinding;
import app.util.CoroutineLauncher;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import skeleton.LoadingController;

/**
 * The songs of one album, opened from an album tile with EXTRA_ALBUM_ID and EXTRA_ALBUM_NAME. The
 * header shows the theme image, the title the album name and its song count. A tap plays the
 * song, the options icon opens the song option sheet.
 */
public final class DetailAlbumActivity extends BasePlayerActivity<ActivityDetailAlbumBinding> {
    public static final Companion companion = new Companion();

    /**
     * NONE means no locking, so the first getViewModel call has to come from a single thread; the
     * Koin lookup uses this activity as both store owner and saved-state owner.
     */
    public final Lazy<DetailAlbumViewModel> viewModelDelegate = LazyKt.lazy(LazyThreadSafetyMode.NONE,
            () -> (DetailAlbumViewModel) ActivityExtKt.getViewModel(this, null, null,
                    () -> ViewModelOwner.Companion.from(this, this),
                    Reflection.getOrCreateKotlinClass(DetailAlbumViewModel.class), null));

    /**
     * One adapter for the activity's lifetime; the skeleton builder and both click handlers use
     * this same object.
     */
    private final SongListAdapter adapter = new SongListAdapter();

    public final DetailAlbumViewModel getViewModel() {
        return viewModelDelegate.getValue();
    }

    public final SongListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public DetailAlbumViewModel getPlayerViewModel() {
        // The same instance as getViewModel, so the player base class and the album list share it.
        return getViewModel();
    }

    @Override
    public FrameLayout getPlayerFrame() {
        return getMViewBinding().framePlayer;
    }

    @Override
    public void hideAds() {
        getMViewBinding().frameAds.setVisibility(View.GONE);
    }

    @Override
    public ActivityDetailAlbumBinding inflateBinding(LayoutInflater inflater) {
        return ActivityDetailAlbumBinding.inflate(inflater);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_detail_album;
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
        return isAdsEnabled() ? getMViewBinding().frameAds : null;
    }

    /**
     * The header image follows the theme, at start and after each theme change.
     */
    @Override
    public void onThemeApplied(ThemeMusic theme) {
        // post queues the update on the view's message queue, so it runs after the current call
        // returns rather than inside it.
        getMViewBinding().ivTheme.post(new AlbumHeaderUpdater(this, 1));
    }

    @Override
    public void initView() {
        super.initView();
        ActivityDetailAlbumBinding binding = getMViewBinding();
        loadBannerAd(this, binding.frameAds, null);
        binding.ivBack.setOnClickListener(view -> finish());
        // -1 when the extra is absent, and it is still passed to the load; a missing name gives
        // null, which the TextView shows as empty text.
        long albumId = getIntent().getLongExtra("EXTRA_ALBUM_ID", -1L);
        String albumName = getIntent().getStringExtra("EXTRA_ALBUM_NAME");
        binding.tvTitle.setText(albumName);

        RecyclerView rcvSongs = binding.rcvSongs;
        rcvSongs.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rcvSongs.setAdapter(adapter);
        // The skeleton rows use item_skeleton_search over the same RecyclerView; the built
        // controller is handed to AlbumSongsObserver together with the album name.
        LoadingController.SkeletonAdapterBuilder builder = new LoadingController.SkeletonAdapterBuilder(rcvSongs);
        builder.adapter = adapter;
        builder.layoutRes = R.layout.item_skeleton_search;
        LoadingController loadingController = builder.build();
        // Registered before the launch below, so the load's result reaches it; LiveData also
        // delivers an already-set value once the activity is started.
        getViewModel().albumSongs.observe(this, new AlbumSongsObserver(this, loadingController, albumName));
        // The lambda takes a scope and a continuation, and the continuation is handed straight to
        // loadAllSongInAlbum.
        CoroutineLauncher.launch((scope, continuation) ->
                DetailAlbumLoadAllCoroutineKt.loadAllSongInAlbum(getViewModel(), albumId, continuation));

        // Adapter callbacks are Kotlin functions, hence the Unit return.
        adapter.onItemClick = (position, song) -> {
            playSong(song);
            return Unit.INSTANCE;
        };
        adapter.onOptionClick = (view, position, song) -> {
            SongOptionDialog dialog = SongOptionDialog.Companion.newInstance(song, "FROM_DEVICE_LIST");
            // The listener is attached before show, so it is already in place when the sheet
            // opens; "Option" is the fragment tag.
            dialog.listener = new AlbumSongActionListener(this, dialog);
            dialog.show(getSupportFragmentManager(), "Option");
            return Unit.INSTANCE;
        };
    }

    public static final class Companion {
    }
}
