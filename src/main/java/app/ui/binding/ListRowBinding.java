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

/**
 * Holds a row under a RelativeLayout root: three icons, a progress view, an image, a rounded
 * cover, a frame container, three exposed text views and a divider.
 */
public final class ListRowBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final AppCompatImageView iconThree;

  /**
   * progressView and dividerView are plain View, so type-specific calls on them need a cast.
   */
  @NonNull
  public final View progressView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final View dividerView;

  /**
   * Fourteen arguments with runs of one type: three AppCompatImageView and four TextView. The
   * compiler cannot flag a reordering, so keep the declared order.
   */
  public ListRowBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView iconOne,
      @NonNull AppCompatImageView iconTwo, @NonNull AppCompatImageView iconThree,
      @NonNull View progressView, @NonNull AppCompatImageView imageView,
      @NonNull RoundedImageView coverImage, @NonNull FrameLayout frameContainer,
      @NonNull LinearLayoutCompat containerLayout, @NonNull TextView titleText,
      @NonNull TextView extraText, @NonNull TextView textOne, @NonNull TextView textTwo,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.progressView = progressView;
    this.imageView = imageView;
    this.coverImage = coverImage;
    this.frameContainer = frameContainer;
    this.titleText = titleText;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
