/*
 * Binds the full player controls layout to typed fields. inflate turns the layout into views and
 * hands the root to bind, which looks up each required child by id, stops at the first one missing
 * and throws with that id's resource name. When all are found, bind builds the binding through the
 * constructor, and its fields never change after that. getRoot returns the same LinearLayoutCompat
 * that the caller attaches or sets as content. A caller that already holds an inflated root, such
 * as an included layout, may call bind directly instead of inflate.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.aldano.music.mp3downloader.R;
import com.aldano.music.mp3downloader.widgets.squareview.SquareImageView;

/**
 * Holds the views of the full player controls (view_play_full_controller): transport buttons,
 * seek bar with its times, loading animation, download and playing-list buttons. Every field is
 * final and set once by the constructor.
 */
public final class ViewPlayFullControllerBinding implements ViewBinding {
  /**
   * Root of the layout. getRoot returns it, so it is the view a caller adds to the screen.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivDownload;

  @NonNull
  public final SquareImageView ivNext;

  @NonNull
  public final SquareImageView ivPlayOrPause;

  @NonNull
  public final SquareImageView ivPrevious;

  @NonNull
  public final SquareImageView ivRepeat;

  @NonNull
  public final SquareImageView ivShuffle;

  @NonNull
  public final LinearLayoutCompat lnListPlaying;

  @NonNull
  public final LottieAnimationView progressLoading;

  @NonNull
  public final AppCompatSeekBar seekBarPlayer;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvProgressTime;

  /**
   * The layout root is passed twice, as rootView and as container; only rootView keeps it.
   */
  public ViewPlayFullControllerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivDownload, @NonNull SquareImageView ivNext,
      @NonNull SquareImageView ivPlayOrPause, @NonNull SquareImageView ivPrevious,
      @NonNull SquareImageView ivRepeat, @NonNull SquareImageView ivShuffle,
      @NonNull LinearLayoutCompat lnListPlaying, @NonNull LottieAnimationView progressLoading,
      @NonNull AppCompatSeekBar seekBarPlayer, @NonNull TextView tvDuration,
      @NonNull TextView tvProgressTime, @NonNull LinearLayoutCompat container) {
    this.rootView = rootView;
    this.ivDownload = ivDownload;
    this.ivNext = ivNext;
    this.ivPlayOrPause = ivPlayOrPause;
    this.ivPrevious = ivPrevious;
    this.ivRepeat = ivRepeat;
    this.ivShuffle = ivShuffle;
    this.lnListPlaying = lnListPlaying;
    this.progressLoading = progressLoading;
    this.seekBarPlayer = seekBarPlayer;
    this.tvDuration = tvDuration;
    this.tvProgressTime = tvProgressTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates view_play_full_controller with no parent and binds it. The caller attaches getRoot()
   * itself.
   */
  @NonNull
  public static ViewPlayFullControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // With parent null and attach false, the root's layout_ attributes produce no LayoutParams
    // until the caller adds the root to a parent. Every required id must exist in the inflated
    // tree, or bind throws.
    return bind(inflater.inflate(R.layout.view_play_full_controller, null, false));
  }

  /**
   * Finds each required child of rootView and fails on the first one absent. rootView must be a
   * LinearLayoutCompat, or the cast on return throws ClassCastException.
   */
  @NonNull
  public static ViewPlayFullControllerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child.
    int id;
    // A labelled block takes the place of a goto. Each check either continues or breaks out with
    // id still holding the failed lookup, so one throw at the end serves all eleven children.
    missingId: {
      id = R.id.ivDownload;
      // findChildViewById searches the views under rootView. Its result is cast to the declared
      // type, so a view with this id but of another class throws ClassCastException here instead
      // of returning null.
      AppCompatImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivNext;
      SquareImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ivPlayOrPause;
      SquareImageView ivPlayOrPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayOrPause == null) {
        break missingId;
      }

      id = R.id.ivPrevious;
      SquareImageView ivPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivPrevious == null) {
        break missingId;
      }

      id = R.id.ivRepeat;
      SquareImageView ivRepeat = ViewBindings.findChildViewById(rootView, id);
      if (ivRepeat == null) {
        break missingId;
      }

      id = R.id.ivShuffle;
      SquareImageView ivShuffle = ViewBindings.findChildViewById(rootView, id);
      if (ivShuffle == null) {
        break missingId;
      }

      id = R.id.lnListPlaying;
      LinearLayoutCompat lnListPlaying = ViewBindings.findChildViewById(rootView, id);
      if (lnListPlaying == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      LottieAnimationView progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.seekBarPlayer;
      AppCompatSeekBar seekBarPlayer = ViewBindings.findChildViewById(rootView, id);
      if (seekBarPlayer == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvProgressTime;
      TextView tvProgressTime = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressTime == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null, so every @NonNull field really
      // holds a view.
      return new ViewPlayFullControllerBinding((LinearLayoutCompat) rootView, ivDownload, ivNext,
          ivPlayOrPause, ivPrevious, ivRepeat, ivShuffle, lnListPlaying, progressLoading,
          seekBarPlayer, tvDuration, tvProgressTime, (LinearLayoutCompat) rootView);
    }
    // getResourceName gives the full name in package:type/entry form, for example ending in
    // id/ivNext when that child is absent. The checks run in argument order, so with both
    // ivDownload and ivNext gone, only ivDownload is named.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name marks a layout that lacks a view this
    // binding needs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
