/*
 * Wraps one track row with a RelativeLayout root. The row has location-file and more icons, a
 * rounded thumbnail, author, dot, duration and title texts, and a pin-centre view. bind finds the
 * eight children by id in a fixed order and builds the binding only when all are present. The
 * first id not found aborts with a NullPointerException that names that resource. TrackGridBinding
 * keeps thirteen of these bindings.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.music.mp3downloader.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class TrackItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView locationFileIcon;

  @NonNull
  public final AppCompatImageView moreIcon;

  @NonNull
  public final RoundedImageView thumbnailView;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView dotText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View pinCenterView;

  public TrackItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView locationFileIcon, @NonNull AppCompatImageView moreIcon,
      @NonNull RoundedImageView thumbnailView, @NonNull TextView authorText,
      @NonNull TextView dotText, @NonNull TextView durationText, @NonNull TextView titleText,
      @NonNull View pinCenterView) {
    this.rootView = rootView;
    this.locationFileIcon = locationFileIcon;
    this.moreIcon = moreIcon;
    this.thumbnailView = thumbnailView;
    this.authorText = authorText;
    this.dotText = dotText;
    this.durationText = durationText;
    this.titleText = titleText;
    this.pinCenterView = pinCenterView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Accepts a row root that is already inflated. rootView must be a RelativeLayout, but the cast
   * happens only after all eight lookups succeed. For example, a LinearLayout root with all
   * children present passes every lookup and then throws ClassCastException at construction.
   */
  @NonNull
  public static TrackItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child.
    int id;
    missingId: {
      id = R.id.ivLocationFile;
      AppCompatImageView locationFileIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationFileIcon == null) {
        break missingId;
      }

      id = R.id.ivMore;
      AppCompatImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      RoundedImageView thumbnailView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailView == null) {
        break missingId;
      }

      id = R.id.tvAuthor;
      TextView authorText = ViewBindings.findChildViewById(rootView, id);
      if (authorText == null) {
        break missingId;
      }

      id = R.id.tvDot;
      TextView dotText = ViewBindings.findChildViewById(rootView, id);
      if (dotText == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.viewPinCenter;
      // The pin-centre view is kept as a plain View, so any view class with this id satisfies the
      // lookup.
      View pinCenterView = ViewBindings.findChildViewById(rootView, id);
      if (pinCenterView == null) {
        break missingId;
      }

      return new TrackItemBinding((RelativeLayout) rootView, locationFileIcon, moreIcon,
          thumbnailView, authorText, dotText, durationText, titleText, pinCenterView);
    }
    // Reached only by a break, so id is the one being looked up when the search failed. For
    // example, it is R.id.tvDot when the author text exists but the dot view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
