/*
 * Holds typed references to the views of a list row with a RelativeLayout root: a thumbnail,
 * title, author and duration texts, several action icons, a frame container and a divider. The
 * constructor receives views that were already located and only assigns them. Which field each
 * argument lands in is set by the assignments below, so callers must match arguments by position,
 * not by parameter name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public final class ListRowBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivLocationFile;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final AppCompatImageView ivRemove;

  /**
   * ivRemoveSpace and dividerView are plain View, so type-specific calls on them need a cast.
   */
  @NonNull
  public final View ivRemoveSpace;

  @NonNull
  public final AppCompatImageView ivSort;

  @NonNull
  public final RoundedImageView ivThumbnail;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View dividerView;

  /**
   * The mapping is positional. The tenth argument becomes tvAuthor, the twelfth becomes tvDuration
   * and the thirteenth becomes tvTitle. The fifth becomes ivRemoveSpace and the sixth becomes
   * ivSort. A caller passing views in field order must follow this mapping.
   */
  public ListRowBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView iconOne,
      @NonNull AppCompatImageView iconTwo, @NonNull AppCompatImageView iconThree,
      @NonNull View progressView, @NonNull AppCompatImageView imageView,
      @NonNull RoundedImageView coverImage, @NonNull FrameLayout frameContainer,
      @NonNull LinearLayoutCompat containerLayout, @NonNull TextView titleText,
      @NonNull TextView extraText, @NonNull TextView textOne, @NonNull TextView textTwo,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.ivLocationFile = iconOne;
    this.ivMore = iconTwo;
    this.ivRemove = iconThree;
    this.ivRemoveSpace = progressView;
    this.ivSort = imageView;
    this.ivThumbnail = coverImage;
    this.frameContainer = frameContainer;
    this.tvAuthor = titleText;
    this.tvDuration = textOne;
    this.tvTitle = textTwo;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
