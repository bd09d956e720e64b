package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds the views of one song row, with a RelativeLayout at the root.
 */
public final class ItemSongBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView coverImage;

  @NonNull
  public final TextView artistText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final RoundedImageView albumArt;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatImageView menuButton;

  /**
   * Four TextView arguments arrive in a row. titleText takes tvSong and artistText takes
   * tvSubSinger, so their order matters. divider is a plain View.
   */
  public ItemSongBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imageSong, @NonNull AppCompatImageView ivMenu,
      @NonNull RoundedImageView ivThumb, @NonNull TextView tvSong, @NonNull TextView tvSinger,
      @NonNull TextView tvSubSinger, @NonNull TextView tvTime, @NonNull View vineDifference) {
    this.rootView = rootView;
    this.coverImage = imageSong;
    this.menuButton = ivMenu;
    this.albumArt = ivThumb;
    this.titleText = tvSong;
    this.artistText = tvSubSinger;
    this.durationText = tvTime;
    this.divider = vineDifference;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
