/*
 * Builds the add-songs screen: a two-page pager of online and offline song lists, with tabs and a
 * search box above it. init creates the activity-scoped view model, which the text watcher set up
 * in setupListeners writes to, so init has to run before any text is typed. The playlist id from
 * the launching intent is copied into each page's arguments, so both pages edit the same playlist.
 */
package com.aldano.music.mp3downloader.userinterface.asakaddsongtoplaylist;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.aldano.music.mp3downloader.R;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

import alarm.FragmentListAdapter;
import app.addsong.online.OnlineFragment;
import app.ads.BaseAdActivity;
import app.addsong.offline.OfflineFragment;
import app.ui.binding.ActivityAddSongToPlaylistBinding;
import app.util.ViewExtensions;
import kotlin.Unit;

/**
 * Adds songs to one playlist (ARG_PLAYLIST_ID): page 0 the server's top songs, page 1 the songs on
 * the device. A tap on a song adds it to the playlist or takes it out; the search box filters both
 * pages through AddSongToPlaylistViewModel.songUpdates.
 */
public final class AddSongToPlaylistActivity extends BaseAdActivity<ActivityAddSongToPlaylistBinding> {
    public static final String ARG_PLAYLIST_ID = "ARG_PLAYLIST_ID";

    /**
     * Created in init; null before that.
     */
    public AddSongToPlaylistViewModel viewModel;
    public FragmentListAdapter pagerAdapter;

    @Override
    public ActivityAddSongToPlaylistBinding inflateBinding(LayoutInflater inflater) {
        return ActivityAddSongToPlaylistBinding.inflate(inflater);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_add_song_to_playlist;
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
        // The banner frame is handed over only while ads are enabled; otherwise this returns null.
        return isAdsEnabled() ? getMViewBinding().frameAds : null;
    }

    @Override
    public void init() {
        super.init();
        viewModel = new ViewModelProvider(this).get(AddSongToPlaylistViewModel.class);
    }

    @Override
    public void initView() {
        super.initView();
        ActivityAddSongToPlaylistBinding binding = getMViewBinding();
        // setOnClick takes a Kotlin function, hence the Unit return.
        ViewExtensions.setOnClick(binding.ivBack, view -> {
            finish();
            return Unit.INSTANCE;
        });

        // Both pages edit the same playlist.
        Bundle arguments = new Bundle();
        // -1 when the intent carries no playlist id; the value is passed on unchanged to both
        // pages.
        arguments.putInt(ARG_PLAYLIST_ID, getIntent().getIntExtra(ARG_PLAYLIST_ID, -1));
        OnlineFragment onlineFragment = new OnlineFragment();
        onlineFragment.setArguments(arguments);
        OfflineFragment offlineFragment = new OfflineFragment();
        // new Bundle(arguments) copies the bundle, so the two fragments never share one arguments
        // object.
        offlineFragment.setArguments(new Bundle(arguments));
        pagerAdapter = new FragmentListAdapter(getSupportFragmentManager(), getLifecycle());
        // Pages go into the adapter's own list before the adapter is attached, so position 0 is
        // online and position 1 is offline.
        ArrayList<Fragment> pages = pagerAdapter.getFragments();
        pages.add(onlineFragment);
        pages.add(offlineFragment);
        binding.viewPager.setAdapter(pagerAdapter);

        // Titles in page order.
        ArrayList<String> tabTitles = new ArrayList<>();
        tabTitles.add(getString(R.string.asak_tab_online));
        tabTitles.add(getString(R.string.asak_tab_offline));
        // attach() links tabs and pager; the callback maps position to title, so tabTitles must
        // stay in the same order as the pages.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager,
                (tab, position) -> tab.setText(tabTitles.get(position))).attach();
    }

    @Override
    public void setupListeners() {
        super.setupListeners();
        ActivityAddSongToPlaylistBinding binding = getMViewBinding();
        binding.edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A null Editable is sent as an empty string, so observers always get a non-null
                // query. setValue is usable because text callbacks arrive on the main thread.
                viewModel.songUpdates.setValue(editable == null ? "" : editable.toString());
            }
        });
        ViewExtensions.setOnClick(binding.ivClear, view -> {
            // Clearing the text goes through the watcher above, which sends an empty query to the
            // pages.
            binding.edtSearch.setText("");
            return Unit.INSTANCE;
        });
    }
}
