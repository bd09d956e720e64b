/*
 * View holder for the add-songs-to-playlist screen: inflate builds the view tree from the layout,
 * bind finds each required child by id and fails loudly if any is missing, and the screen then
 * reads its views from the final fields instead of calling findViewById itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.aldano.music.mp3downloader.R;
import com.aldano.music.mp3downloader.widgets.ExtendedEditText;
import com.aldano.music.mp3downloader.widgets.squareview.SquareHorizontalImageView;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of the add-songs-to-playlist screen (activity_add_song_to_playlist): search box,
 * tab bar and the pager of online and offline pages. Every field is final and set once by the
 * constructor.
 */
public final class ActivityAddSongToPlaylistBinding implements ViewBinding {
  /**
   * The layout's root; getRoot returns it, and bind casts the view it was given to this type.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat actionBar;

  @NonNull
  public final ConstraintLayout containerMain;

  @NonNull
  public final ExtendedEditText edtSearch;

  @NonNull
  public final FrameLayout frameAds;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final AppCompatImageView ivBackgroundForeground;

  /**
   * ivClear is a custom square image view; bind assigns the found view to this type, so a view of
   * another class under R.id.ivClear throws ClassCastException.
   */
  @NonNull
  public final SquareHorizontalImageView ivClear;

  @NonNull
  public final LinearLayout searchBox;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  public ActivityAddSongToPlaylistBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat actionBar, @NonNull ConstraintLayout containerMain,
      @NonNull ExtendedEditText edtSearch, @NonNull FrameLayout frameAds,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivBackground,
      @NonNull AppCompatImageView ivBackgroundForeground,
      @NonNull SquareHorizontalImageView ivClear, @NonNull LinearLayout searchBox,
      @NonNull TabLayout tabLayout, @NonNull TextView tvTitle, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.containerMain = containerMain;
    this.edtSearch = edtSearch;
    this.frameAds = frameAds;
    this.ivBack = ivBack;
    this.ivBackground = ivBackground;
    this.ivBackgroundForeground = ivBackgroundForeground;
    this.ivClear = ivClear;
    this.searchBox = searchBox;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates activity_add_song_to_playlist with no parent and binds it. The caller attaches
   * getRoot() itself.
   */
  @NonNull
  public static ActivityAddSongToPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root's layout parameters are not resolved
    // against any container until the caller attaches it.
    return bind(inflater.inflate(R.layout.activity_add_song_to_playlist, null, false));
  }

  /**
   * Finds each required child of rootView and fails on the first one absent. rootView must be a
   * FrameLayout, or the cast on return throws ClassCastException.
   */
  @NonNull
  public static ActivityAddSongToPlaylistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child.
    int id;
    missingId: {
      // Each id is stored before its lookup, so when the break leaves the block, id still names
      // the view that was not found.
      id = R.id.actionBar;
      // findChildViewById searches rootView's descendants but not rootView itself; if rootView is
      // not a ViewGroup, every lookup returns null and bind fails on actionBar.
      LinearLayoutCompat actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      // Lookups run in field order, so with several views missing only the first in this order is
      // reported.
      id = R.id.containerMain;
      ConstraintLayout containerMain = ViewBindings.findChildViewById(rootView, id);
      if (containerMain == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      ExtendedEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.frameAds;
      FrameLayout frameAds = ViewBindings.findChildViewById(rootView, id);
      if (frameAds == null) {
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

      id = R.id.ivClear;
      SquareHorizontalImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.searchBox;
      LinearLayout searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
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

      // Last lookup: reaching the return means all twelve children were found.
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Returns from inside the labeled block, so the code after the block runs only on a break.
      return new ActivityAddSongToPlaylistBinding((FrameLayout) rootView, actionBar, containerMain,
          edtSearch, frameAds, ivBack, ivBackground, ivBackgroundForeground, ivClear, searchBox,
          tabLayout, tvTitle, viewPager);
    }
    // getResourceName gives the full package:type/entry name. Example: a layout without tabLayout
    // passes the first nine lookups, breaks on the tenth, and the message ends with the name of
    // the tabLayout id.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException rather than a checked exception, so callers need no throws clause and
    // inflate fails the same way.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
