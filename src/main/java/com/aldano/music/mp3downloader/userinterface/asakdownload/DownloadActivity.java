/*
 * Shows the download screen: a back button, a banner ad, a player frame and a ViewPager2 with two
 * pages, downloaded and downloading. inflateBinding builds the typed binding from the at_download
 * layout. initView reads views through getMViewBinding, fills a FragmentListAdapter with both
 * fragments, titles the tabs through TabLayoutMediator and selects the first page. The player view
 * model is created lazily through Koin. The remaining overrides hand the base class views taken
 * from that binding.
 */
package com.aldano.music.mp3downloader.userinterface.asakdownload;

import alarm.FragmentListAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.ads.BasePlayerActivity;

import app.downloaded.DownloadedFragment;

import app.downloading.DownloadingFragment;

import app.player.ui.BasePlayerFragment;

import app.ads.CallbackTask;

import app.ui.binding.ActivityDownloadBinding;

import app.util.ViewExtensions;

import com.aldano.music.mp3downloader.userinterface.BasePlayerViewModel;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ViewModelOwner;
import org.koin.androidx.viewmodel.ext.android.ActivityExtKt;

public final class DownloadActivity extends BasePlayerActivity {
    /**
     * Lazily created DownloadActViewModel. Koin resolves it on the first getValue, which
     * getPlayerViewModel makes, and the same instance is returned after that.
     */
    public final Lazy viewModel$delegate;
    /**
     * Page shown when the screen opens; 0 is DownloadedFragment, the first fragment added to the
     * adapter.
     */
    public static final int INITIAL_TAB = 0;
    public FragmentListAdapter mMainFragmentViewAdapter;

    public DownloadActivity() {
        // Gives Koin this activity as both the ViewModelStoreOwner and the saved-state owner, so
        // the view model is kept in this activity's own store.
        Function0 scopeProducer = new Function0() {
            @Override
            public Object invoke() {
                return ViewModelOwner.Companion.from(DownloadActivity.this, DownloadActivity.this);
            }
        };
        // NONE means no locking, so the first read must not happen on two threads at once.
        viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0() {
            @Override
            public Object invoke() {
                return ActivityExtKt.getViewModel(DownloadActivity.this, null, null, scopeProducer,
                        Reflection.getOrCreateKotlinClass(DownloadActViewModel.class), null);
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        AppCompatImageView ivBack = ((ActivityDownloadBinding) getMViewBinding()).ivBack;
        Intrinsics.checkNotNullExpressionValue(ivBack, "mViewBinding.ivBack");
        // Click handler for the back arrow. It ends this activity with finish(), and the Unit
        // return only satisfies the Function1 contract.
        final class BackClickListener extends Lambda implements Function1 {
            BackClickListener() {
                super(1);
            }

            @Override
            public Object invoke(Object it) {
                Intrinsics.checkNotNullParameter((View) it, "it");
                DownloadActivity.this.finish();
                return Unit.INSTANCE;
            }
        }
        ViewExtensions.setOnClick(ivBack, new BackClickListener());
        FrameLayout frameAds = ((ActivityDownloadBinding) this.getMViewBinding()).frameAds;
        Intrinsics.checkNotNullExpressionValue(frameAds, "mViewBinding.frameAds");
        // Loads a banner into frameAds. Here frameAds is read straight from the binding, while
        // getBannerContainer returns it only when ads are enabled.
        loadBannerAd(this, frameAds, null);
        FragmentManager fm = this.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fm, "supportFragmentManager");
        Lifecycle lc = this.getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lc, "lifecycle");
        // The adapter is built on this activity's fragment manager and lifecycle, so its pages are
        // managed under this activity.
        this.mMainFragmentViewAdapter = new FragmentListAdapter(fm, lc);
        ((ActivityDownloadBinding) getMViewBinding()).vpDownload.setAdapter(mMainFragmentViewAdapter);
        FragmentListAdapter adp = mMainFragmentViewAdapter;
        if (adp == null) Intrinsics.throwUninitializedPropertyAccessException("mMainFragmentViewAdapter");

        var downloadedFragment = new DownloadedFragment();
        var downloadingFragment = new DownloadingFragment();

        // The order here sets the page order: position 0 is downloaded and position 1 is
        // downloading. INITIAL_TAB and the title order in tabList rely on this.
        var listFragments = CollectionsKt.arrayListOf(new BasePlayerFragment[]{downloadedFragment, downloadingFragment});
        // Add Fragment to ViewPager2 by using FragmentListAdapter
        adp.getFragments().addAll(listFragments);
        adp.notifyItemInserted(adp.getFragments().size() - 1);

        var downloadedTitle = getString(com.aldano.music.mp3downloader.R.string.asak_tab_downloaded);
        var downloadingTitle = getString(com.aldano.music.mp3downloader.R.string.asak_tab_downloading);
        // Titles must stay in the same order as listFragments, because the tab at each position
        // takes the title at the same index, so position 1 shows downloadingTitle.
        var tabList = CollectionsKt.arrayListOf(new String[]{downloadedTitle, downloadingTitle});

        var tabLayout = ((ActivityDownloadBinding) getMViewBinding()).tabLayout;
        var viewPager2 = ((ActivityDownloadBinding) getMViewBinding()).vpDownload;
        // CallbackTask is the mediator's tab configuration strategy; it receives the title list
        // and this activity.
        var callable = new CallbackTask(tabList, this);

        // Attach TabLayoutMediator to the TabLayout
        new TabLayoutMediator(tabLayout, viewPager2, callable).attach();
        // Configuring each tab moved the pager onto it, which left it on the last tab; the screen
        // opens on the downloaded tab.
        viewPager2.setCurrentItem(INITIAL_TAB, false);
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(com.aldano.music.mp3downloader.R.layout.at_download, (ViewGroup)null, false);
        int missingId = com.aldano.music.mp3downloader.R.id.actionBar;
        LinearLayoutCompat actionBar = (LinearLayoutCompat)ViewBindings.findChildViewById(view, com.aldano.music.mp3downloader.R.id.actionBar);
        if (actionBar != null) {
            missingId = com.aldano.music.mp3downloader.R.id.containerMain;
            ConstraintLayout containerMain = (ConstraintLayout)ViewBindings.findChildViewById(view, com.aldano.music.mp3downloader.R.id.containerMain);
            if (containerMain != null) {
                missingId = com.aldano.music.mp3downloader.R.id.frameAds;
                FrameLayout frameAds = (FrameLayout)ViewBindings.findChildViewById(view, com.aldano.music.mp3downloader.R.id.frameAds);
                if (frameAds != null) {
                    missingId = com.aldano.music.mp3downloader.R.id.framePlayer;
                    FrameLayout framePlayer = (FrameLayout)ViewBindings.findChildViewById(view, com.aldano.music.mp3downloader.R.id.framePlayer);
                    if (framePlayer != null) {
                        missingId = com.aldano.music.mp3downloader.R.id.ivBack;
                        AppCompatImageView ivBack = (AppCompatImageView)ViewBindings.findChildViewById(view, com.aldano.music.mp3downloader.R.id.ivBack);
                        if (ivBack != null) {
                            missingId = com.aldano.music.mp3downloader.R.id.ivBackground;
                            AppCompatImageView ivBackground = (AppCompatImageView)ViewBindings.findChildViewById(view, com.aldano.music.mp3downloader.R.id.ivBackground);
                            if (ivBackground != null) {
                                missingId = com.aldano.music.mp3downloader.R.id.ivBackgroundForeground;
                                AppCompatImageView ivBackgroundForeground = (AppCompatImageView)ViewBindings.findChildViewById(view, com.aldano.music.mp3downloader.R.id.ivBackgroundForeground);
                                if (ivBackgroundForeground != null) {
                                    missingId = com.aldano.music.mp3downloader.R.id.tabLayout;
                                    TabLayout tabLayout = (TabLayout)ViewBindings.findChildViewById(view, com.aldano.music.mp3downloader.R.id.tabLayout);
                                    if (tabLayout != null) {
                                        missingId = com.aldano.music.mp3downloader.R.id.tvTitle;
                                        TextView tvTitle = (TextView)ViewBindings.findChildViewById(view, com.aldano.music.mp3downloader.R.id.tvTitle);
                                        if (tvTitle != null) {
                                            missingId = com.aldano.music.mp3downloader.R.id.vpDownload;
                                            ViewPager2 vpDownload = (ViewPager2)ViewBindings.findChildViewById(view, com.aldano.music.mp3downloader.R.id.vpDownload);
                                            if (vpDownload != null) {
                                                // The root view is cast to FrameLayout, so the
                                                // layout's root must be a FrameLayout or this line
                                                // throws ClassCastException.
                                                ActivityDownloadBinding binding = new ActivityDownloadBinding((FrameLayout)view, actionBar, containerMain, frameAds, framePlayer, ivBack, ivBackground, ivBackgroundForeground, tabLayout, tvTitle, vpDownload);
                                                return (ViewBinding)binding;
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

        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    /**
     * The cast is to the concrete DownloadActViewModel, but callers receive it typed as
     * BasePlayerViewModel.
     */
    @Override public BasePlayerViewModel getPlayerViewModel() {
        return (DownloadActViewModel) viewModel$delegate.getValue();
    }

    @Override public FrameLayout getPlayerFrame() {
        FrameLayout framePlayer = ((ActivityDownloadBinding) getMViewBinding()).framePlayer;
        Intrinsics.checkNotNullExpressionValue(framePlayer, "mViewBinding.framePlayer");
        return framePlayer;
    }
    @Override public  AppCompatImageView getBackgroundImage() { return
        ((ActivityDownloadBinding) getMViewBinding()).ivBackground;
    }

    @Override public AppCompatImageView getOverlayImage() { return
        ((ActivityDownloadBinding) this.getMViewBinding()).ivBackgroundForeground;
    }

    @Override public  ViewGroup getBannerContainer() {
        // Returns null when ads are disabled, so callers must treat a null container as no banner.
        FrameLayout frameAds = isAdsEnabled() ? ((ActivityDownloadBinding) getMViewBinding()).frameAds : null;
        return (ViewGroup)frameAds;
    }
    /**
     * Names the same layout that inflateBinding inflates.
     */
    @Override public int getLayoutResId() { return com.aldano.music.mp3downloader.R.layout.at_download; }
}
