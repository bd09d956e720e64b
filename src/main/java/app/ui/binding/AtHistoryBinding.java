/*
 * Turns the inflated history layout into typed references to its views, so callers don't repeat id
 * lookups. inflate passes a fresh view tree to bind. bind looks up eleven children by id in a
 * fixed order, then either builds the binding through the constructor or throws with the first id
 * it could not find. The binding only stores references and never reassigns them after
 * construction.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.music.mp3downloader.R;
import com.aldano.music.mp3downloader.widgets.ExtendedEditText;
import com.aldano.music.mp3downloader.widgets.squareview.SquareHorizontalImageView;

/**
 * Holds the views of the history screen (at_history): search box, song list, title, ad and player
 * frames. Every field is final and set once by the constructor.
 */
public final class AtHistoryBinding implements ViewBinding {
  /**
   * The top view of the layout and the tree that bind searched, so every other field is a view
   * beneath it.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat actionBar;

  @NonNull
  public final ConstraintLayout containerMain;

  /**
   * findChildViewById is generic, and the cast to ExtendedEditText happens at this assignment in
   * bind. A layout that declares another class under this id therefore fails with
   * ClassCastException rather than a null.
   */
  @NonNull
  public final ExtendedEditText edtSearch;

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

  @NonNull
  public final SquareHorizontalImageView ivClear;

  /**
   * The song list; bind fills it from the rcvSongs id, the tenth of the eleven lookups.
   */
  @NonNull
  public final RecyclerView rcvSongs;

  @NonNull
  public final TextView tvTitle;

  public AtHistoryBinding(@NonNull FrameLayout rootView, @NonNull LinearLayoutCompat actionBar,
      @NonNull ConstraintLayout containerMain, @NonNull ExtendedEditText edtSearch,
      @NonNull FrameLayout frameAds, @NonNull FrameLayout framePlayer,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivBackground,
      @NonNull AppCompatImageView ivBackgroundForeground,
      @NonNull SquareHorizontalImageView ivClear, @NonNull RecyclerView rcvSongs,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.containerMain = containerMain;
    this.edtSearch = edtSearch;
    this.frameAds = frameAds;
    this.framePlayer = framePlayer;
    this.ivBack = ivBack;
    this.ivBackground = ivBackground;
    this.ivBackgroundForeground = ivBackgroundForeground;
    this.ivClear = ivClear;
    this.rcvSongs = rcvSongs;
    this.tvTitle = tvTitle;
  }

  /**
   * Always returns the same FrameLayout. This is the view to attach, since inflate leaves it
   * without a parent.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates at_history with no parent and binds it. The caller attaches getRoot() itself.
   */
  @NonNull
  public static AtHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout_ attributes from the XML are not turned into layout
    // params, and the false flag has no effect.
    return bind(inflater.inflate(R.layout.at_history, null, false));
  }

  /**
   * Finds each required child of rootView and fails on the first one absent. rootView must be a
   * FrameLayout, or the cast on return throws ClassCastException.
   */
  @NonNull
  public static AtHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child.
    int id;
    // Each step overwrites id before it tests the lookup, so on a break the variable names exactly
    // the view that failed. A full pass returns from inside the block and never reaches the throw.
    // For example, if both ivBack and rcvSongs are absent, only ivBack is reported, because it is
    // checked sixth and rcvSongs tenth.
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

      id = R.id.ivClear;
      SquareHorizontalImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.rcvSongs;
      RecyclerView rcvSongs = ViewBindings.findChildViewById(rootView, id);
      if (rcvSongs == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast is the only check on the root's type, and it runs only after all eleven children
      // are found. A root of the wrong type that also lacks a child reports the missing child, not
      // a ClassCastException.
      return new AtHistoryBinding((FrameLayout) rootView, actionBar, containerMain, edtSearch,
          frameAds, framePlayer, ivBack, ivBackground, ivBackgroundForeground, ivClear, rcvSongs,
          tvTitle);
    }
    // getResourceName yields the package:type/entry form, so the message carries the id's name
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block. The screen fails at bind time rather
    // than later, on first use of an absent field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
