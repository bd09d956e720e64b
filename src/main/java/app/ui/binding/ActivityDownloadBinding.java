/*
 * Connects the download screen layout to typed view references, including a TabLayout and a
 * ViewPager2. inflate builds the tree from at_download and passes its root to bind, which checks
 * ten children in a fixed order before calling the constructor. The first child not found ends the
 * search with a NullPointerException naming its id. Nothing here links the tabs to the pager or
 * sets an adapter, so that is left to whoever holds the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.aldano.music.mp3downloader.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of the download screen (at_download): tab bar, pager of download pages, ad and
 * player frames. Every field is final and set once by the constructor.
 */
public final class ActivityDownloadBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat actionBar;

  @NonNull
  public final ConstraintLayout containerMain;

  @NonNull
  public final FrameLayout frameAds;

  @NonNull
  public final FrameLayout framePlayer;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final AppCompatImageView ivBackgroundForeground;

  /**
   * Must be a TabLayout under this id; any other type makes bind throw ClassCastException at its
   * lookup.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 vpDownload;

  /**
   * Arguments are positional, with three AppCompatImageView in a row and two adjacent FrameLayout.
   * Swapping ivBackground and ivBackgroundForeground would compile and silently misassign them.
   */
  public ActivityDownloadBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat actionBar, @NonNull ConstraintLayout containerMain,
      @NonNull FrameLayout frameAds, @NonNull FrameLayout framePlayer,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivBackground,
      @NonNull AppCompatImageView ivBackgroundForeground, @NonNull TabLayout tabLayout,
      @NonNull TextView tvTitle, @NonNull ViewPager2 vpDownload) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.containerMain = containerMain;
    this.frameAds = frameAds;
    this.framePlayer = framePlayer;
    this.ivBack = ivBack;
    this.ivBackground = ivBackground;
    this.ivBackgroundForeground = ivBackgroundForeground;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
    this.vpDownload = vpDownload;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates at_download with no parent and binds it. The caller attaches getRoot() itself.
   */
  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout name at_download does not follow the class name, so this reference alone ties the
    // class to its layout. A null parent with attachToRoot false returns the layout root detached,
    // with its layout_ attributes unresolved.
    return bind(inflater.inflate(R.layout.at_download, null, false));
  }

  /**
   * Finds each required child of rootView and fails on the first one absent. rootView must be a
   * FrameLayout, or the cast on return throws ClassCastException.
   */
  @NonNull
  public static ActivityDownloadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child.
    int id;
    // Every lookup sets id first and breaks on null, so the block ends either in the return or
    // with id naming the first missing view. If tabLayout is missing, the seven views before it
    // are found, id stays R.id.tabLayout, and tvTitle and vpDownload are never looked up.
    missingId: {
      id = R.id.actionBar;
      LinearLayoutCompat actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.containerMain;
      ConstraintLayout containerMain = ViewBindings.findChildViewById(rootView, id);
      if (containerMain == null) {
        break missingId;
      }

      id = R.id.frameAds;
      FrameLayout frameAds = ViewBindings.findChildViewById(rootView, id);
      if (frameAds == null) {
        break missingId;
      }

      id = R.id.framePlayer;
      FrameLayout framePlayer = ViewBindings.findChildViewById(rootView, id);
      if (framePlayer == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      AppCompatImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivBackgroundForeground;
      AppCompatImageView ivBackgroundForeground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundForeground == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vpDownload;
      ViewPager2 vpDownload = ViewBindings.findChildViewById(rootView, id);
      if (vpDownload == null) {
        break missingId;
      }

      // Reached only when all ten lookups are non-null. The FrameLayout cast is the single check
      // on the root's own type.
      return new ActivityDownloadBinding((FrameLayout) rootView, actionBar, containerMain, frameAds,
          framePlayer, ivBack, ivBackground, ivBackgroundForeground, tabLayout, tvTitle,
          vpDownload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the id rather than its integer value, so the
    // failing view can be identified from the exception text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
