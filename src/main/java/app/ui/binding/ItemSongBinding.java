/*
 * Holds typed references to the views of one song row under a RelativeLayout root: a thumbnail,
 * title, author and duration texts, two image buttons and a divider. The constructor assigns its
 * positional arguments to final public fields, and getRoot returns the RelativeLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemSongBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivLocationFile;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RoundedImageView ivThumbnail;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final AppCompatImageView ivMore;

  /**
   * Four TextView arguments arrive in a row. tvAuthor takes tvSong and tvDuration takes
   * tvSubSinger, so their order matters. divider is a plain View.
   */
  public ItemSongBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imageSong, @NonNull AppCompatImageView ivMenu,
      @NonNull RoundedImageView ivThumb, @NonNull TextView tvSong, @NonNull TextView tvSinger,
      @NonNull TextView tvSubSinger, @NonNull TextView tvTime, @NonNull View vineDifference) {
    this.rootView = rootView;
    // The two AppCompatImageView arguments go in order: imageSong becomes ivLocationFile and
    // ivMenu becomes ivMore.
    this.ivLocationFile = imageSong;
    this.ivMore = ivMenu;
    this.ivThumbnail = ivThumb;
    this.tvAuthor = tvSong;
    this.tvDuration = tvSubSinger;
    // tvTitle takes tvTime, the last of the TextView arguments.
    this.tvTitle = tvTime;
    this.divider = vineDifference;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
