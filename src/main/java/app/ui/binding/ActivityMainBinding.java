/*
 * Holds typed references to the main screen's views, whose root is a DrawerLayout, so callers
 * reach each widget through a final field instead of looking it up by ID. The constructor takes
 * every view as an argument and copies arguments into the public fields. The pairing is by
 * argument position, not by name. getRoot returns the DrawerLayout passed first, which is the view
 * the ViewBinding contract exposes as the layout's root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.aldano.music.mp3downloader.base.basemodules.adssetting.native_ad.NativeAdMax;
import com.aldano.music.mp3downloader.widgets.navigationtab.NavigationTabBar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final LinearLayoutCompat lnDownload;

  @NonNull
  public final NativeAdMax nativeAd;

  @NonNull
  public final LinearLayoutCompat lnEqualizer;

  @NonNull
  public final AppCompatImageView ivAlarm;

  @NonNull
  public final AppCompatTextView tvSearch;

  @NonNull
  public final FrameLayout frameAds;

  @NonNull
  public final NavigationTabBar ntbHorizontal;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final SwitchMaterial switchNotification;

  @NonNull
  public final FrameLayout frameDownload;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final TextView tvRemainingTime;

  @NonNull
  public final LinearLayoutCompat lnFeedBack;

  @NonNull
  public final AppCompatImageView ivBackgroundForeground;

  @NonNull
  public final LinearLayoutCompat lnRecent;

  @NonNull
  public final ViewPager2 vpMain;

  @NonNull
  public final LinearLayoutCompat lnReview;

  @NonNull
  public final ConstraintLayout appbarContent;

  @NonNull
  public final LinearLayoutCompat lnShare;

  @NonNull
  public final FrameLayout framePlayer;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final AppCompatImageView ivBackgroundNavigation;

  @NonNull
  public final AppCompatImageView ivForegroundNavigation;

  @NonNull
  public final LinearLayoutCompat lnSongs;

  @NonNull
  public final LinearLayoutCompat lnTheme;

  @NonNull
  public final AppCompatImageView ivSetting;

  @NonNull
  public final TextView tvUpdateApp;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final LinearLayoutCompat lnTheme2;

  @NonNull
  public final LinearLayoutCompat lnTimer;

  /**
   * All fields are final, so each is set once here and never reassigned. Many arguments share a
   * type: ten LinearLayoutCompat tabs and six AppCompatImageView buttons. A swapped pair would
   * still compile, so callers must pass views in exactly this order.
   */
  public ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull DrawerLayout drawerLayout,
      @NonNull FrameLayout fragmentContainer, @NonNull FrameLayout bannerContainer,
      @NonNull FrameLayout toolbarContainer, @NonNull AppCompatImageView menuButton,
      @NonNull AppCompatImageView playButton, @NonNull AppCompatImageView shuffleButton,
      @NonNull AppCompatImageView nextButton, @NonNull AppCompatImageView searchButton,
      @NonNull AppCompatImageView repeatButton, @NonNull LinearLayoutCompat albumTab,
      @NonNull LinearLayoutCompat artistTab, @NonNull LinearLayoutCompat playlistTab,
      @NonNull LinearLayoutCompat folderTab, @NonNull LinearLayoutCompat genreTab,
      @NonNull LinearLayoutCompat libraryTab, @NonNull LinearLayoutCompat downloadTab,
      @NonNull LinearLayoutCompat homeTab, @NonNull LinearLayoutCompat favoriteTab,
      @NonNull LinearLayoutCompat settingsTab, @NonNull NativeAdMax nativeAd,
      @NonNull NavigationView navigationView, @NonNull NavigationTabBar bottomTabBar,
      @NonNull HorizontalScrollView tabScrollView, @NonNull SwitchMaterial themeSwitch,
      @NonNull TextView timeText, @NonNull AppCompatTextView subtitleText,
      @NonNull TextView durationText, @NonNull TextView titleText,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    // The tab fields take the tab arguments one for one, in argument order: lnDownload,
    // lnEqualizer, lnFeedBack, lnRecent, lnReview, lnShare, lnSongs, lnTheme, lnTheme2 and lnTimer
    // receive albumTab through settingsTab.
    this.lnDownload = albumTab;
    this.nativeAd = nativeAd;
    this.lnEqualizer = artistTab;
    // The image buttons follow the same pattern: menuButton goes to ivAlarm, playButton to
    // ivBackground, shuffleButton to ivBackgroundForeground, nextButton to ivBackgroundNavigation,
    // searchButton to ivForegroundNavigation and repeatButton to ivSetting.
    this.ivAlarm = menuButton;
    this.tvSearch = subtitleText;
    // The FrameLayouts keep argument order too: fragmentContainer becomes frameAds,
    // bannerContainer frameDownload and toolbarContainer framePlayer.
    this.frameAds = fragmentContainer;
    this.ntbHorizontal = bottomTabBar;
    // drawerLayout comes from its own argument, separate from rootView, although both are
    // DrawerLayouts.
    this.drawerLayout = drawerLayout;
    this.switchNotification = themeSwitch;
    this.frameDownload = bannerContainer;
    this.ivBackground = playButton;
    // Plain TextViews map in order: timeText goes to tvRemainingTime, durationText to tvUpdateApp
    // and titleText to tvVersion. tvSearch is the only AppCompatTextView and takes subtitleText.
    this.tvRemainingTime = timeText;
    this.lnFeedBack = playlistTab;
    this.ivBackgroundForeground = shuffleButton;
    this.lnRecent = folderTab;
    // The field is named vpMain while the parameter is viewPager; both refer to the same
    // ViewPager2.
    this.vpMain = viewPager;
    this.lnReview = genreTab;
    this.appbarContent = contentLayout;
    this.lnShare = libraryTab;
    this.framePlayer = toolbarContainer;
    this.appbarLayout = appBar;
    this.ivBackgroundNavigation = nextButton;
    this.ivForegroundNavigation = searchButton;
    this.lnSongs = downloadTab;
    this.lnTheme = homeTab;
    this.ivSetting = repeatButton;
    this.tvUpdateApp = durationText;
    this.tvVersion = titleText;
    this.lnTheme2 = favoriteTab;
    this.lnTimer = settingsTab;
  }

  /**
   * Returns the outermost DrawerLayout given as the first constructor argument.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
