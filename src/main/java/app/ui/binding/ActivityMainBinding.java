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

/**
 * Holds the views of the main screen, whose root is a DrawerLayout. Every field is final and set
 * once by the constructor.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final LinearLayoutCompat albumTab;

  @NonNull
  public final NativeAdMax nativeAd;

  @NonNull
  public final LinearLayoutCompat artistTab;

  @NonNull
  public final AppCompatImageView menuButton;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final NavigationTabBar bottomTabBar;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final SwitchMaterial themeSwitch;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final AppCompatImageView playButton;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final LinearLayoutCompat playlistTab;

  @NonNull
  public final AppCompatImageView shuffleButton;

  @NonNull
  public final LinearLayoutCompat folderTab;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final LinearLayoutCompat genreTab;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayoutCompat libraryTab;

  @NonNull
  public final FrameLayout toolbarContainer;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageView nextButton;

  @NonNull
  public final AppCompatImageView searchButton;

  @NonNull
  public final LinearLayoutCompat downloadTab;

  @NonNull
  public final LinearLayoutCompat homeTab;

  @NonNull
  public final AppCompatImageView repeatButton;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayoutCompat favoriteTab;

  @NonNull
  public final LinearLayoutCompat settingsTab;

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
    this.albumTab = albumTab;
    this.nativeAd = nativeAd;
    this.artistTab = artistTab;
    this.menuButton = menuButton;
    this.subtitleText = subtitleText;
    this.fragmentContainer = fragmentContainer;
    this.bottomTabBar = bottomTabBar;
    this.drawerLayout = drawerLayout;
    this.themeSwitch = themeSwitch;
    this.bannerContainer = bannerContainer;
    this.playButton = playButton;
    this.timeText = timeText;
    this.playlistTab = playlistTab;
    this.shuffleButton = shuffleButton;
    this.folderTab = folderTab;
    // The field is named pager while the parameter is viewPager; both refer to the same
    // ViewPager2.
    this.pager = viewPager;
    this.genreTab = genreTab;
    this.contentLayout = contentLayout;
    this.libraryTab = libraryTab;
    this.toolbarContainer = toolbarContainer;
    this.appBar = appBar;
    this.nextButton = nextButton;
    this.searchButton = searchButton;
    this.downloadTab = downloadTab;
    this.homeTab = homeTab;
    this.repeatButton = repeatButton;
    this.durationText = durationText;
    this.titleText = titleText;
    this.favoriteTab = favoriteTab;
    this.settingsTab = settingsTab;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
