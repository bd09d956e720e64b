/*
 * Inflates or wraps a grid cell under a RelativeLayout root. The cell has a square rounded cover,
 * an options icon, and title and subtitle texts. inflate creates the layout detached and hands it
 * to bind. bind finds the four children by id, in order, and builds the binding only when all
 * exist. The first id not found aborts with a NullPointerException that carries its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.music.mp3downloader.R;
import com.aldano.music.mp3downloader.widgets.squareview.SquareRoundImageView;

public final class SquareCoverItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SquareRoundImageView coverImage;

  @NonNull
  public final AppCompatImageView optionsIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  public SquareCoverItemBinding(@NonNull RelativeLayout rootView,
      @NonNull SquareRoundImageView coverImage, @NonNull AppCompatImageView optionsIcon,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.optionsIcon = optionsIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates adt_album_item with no parent and binds it. The caller attaches getRoot() itself.
   */
  @NonNull
  public static SquareCoverItemBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.adt_album_item, null, false));
  }

  /**
   * Takes a view that is already inflated. rootView must be a RelativeLayout, or the cast on
   * return throws ClassCastException. A child of the wrong class throws at its own assignment.
   */
  @NonNull
  public static SquareCoverItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child.
    int id;
    missingId: {
      id = R.id.ivAlbum;
      // The cover is looked up as SquareRoundImageView. If the layout uses another image class
      // under this id, this assignment throws instead of reaching the break.
      SquareRoundImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.ivMore;
      AppCompatImageView optionsIcon = ViewBindings.findChildViewById(rootView, id);
      if (optionsIcon == null) {
        break missingId;
      }

      id = R.id.tvAlbumName;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvArtist;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new SquareCoverItemBinding((RelativeLayout) rootView, coverImage, optionsIcon,
          titleText, subtitleText);
    }
    // id still holds the last id tried. For example, it is R.id.tvArtist when only that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
