/*
 * Binds the mini player layout. inflate creates the views with no parent and passes the root to
 * bind, which fetches the seven required children by id in a fixed order. bind then either returns
 * a binding built from them or throws, naming the first missing id. The binding only holds
 * references; setting text, images and progress on these views is left to the caller.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.aldano.music.mp3downloader.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds the views of the mini player (view_player): cover, title, owner, play and close buttons,
 * loading animation and progress bar. Every field is final and set once by the constructor.
 */
public final class ViewPlayerBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivPlayOrPause;

  @NonNull
  public final RoundedImageView ivThumbnail;

  @NonNull
  public final LottieAnimationView progressLoading;

  /**
   * A plain ProgressBar, not a SeekBar, so it only displays a level and takes no drag.
   */
  @NonNull
  public final ProgressBar progressPlayer;

  @NonNull
  public final AppCompatTextView tvOwner;

  @NonNull
  public final AppCompatTextView tvTitle;

  public ViewPlayerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivPlayOrPause,
      @NonNull RoundedImageView ivThumbnail, @NonNull LottieAnimationView progressLoading,
      @NonNull ProgressBar progressPlayer, @NonNull AppCompatTextView tvOwner,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivPlayOrPause = ivPlayOrPause;
    this.ivThumbnail = ivThumbnail;
    this.progressLoading = progressLoading;
    this.progressPlayer = progressPlayer;
    this.tvOwner = tvOwner;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates view_player with no parent and binds it. The caller attaches getRoot() itself.
   */
  @NonNull
  public static ViewPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without LayoutParams until the caller adds it somewhere.
    return bind(inflater.inflate(R.layout.view_player, null, false));
  }

  /**
   * Finds each required child of rootView and fails on the first one absent. rootView must be a
   * LinearLayoutCompat, or the cast on return throws ClassCastException.
   */
  @NonNull
  public static ViewPlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child.
    int id;
    // break missingId leaves this block with id set to the lookup that failed. Falling out of the
    // block is the only way to reach the throw below.
    missingId: {
      id = R.id.ivClose;
      // The found view is cast to the declared type, so a view with this id but of another class
      // throws ClassCastException instead of yielding null.
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivPlayOrPause;
      AppCompatImageView ivPlayOrPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayOrPause == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      RoundedImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      LottieAnimationView progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.progressPlayer;
      ProgressBar progressPlayer = ViewBindings.findChildViewById(rootView, id);
      if (progressPlayer == null) {
        break missingId;
      }

      id = R.id.tvOwner;
      AppCompatTextView tvOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvOwner == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only when all seven lookups found a view. Unlike the full controller binding, this
      // constructor takes the root once.
      return new ViewPlayerBinding((LinearLayoutCompat) rootView, ivClose, ivPlayOrPause,
          ivThumbnail, progressLoading, progressPlayer, tvOwner, tvTitle);
    }
    // The resource name includes the package and type, for example ending in id/tvTitle when only
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
