/*
 * Holds typed references for a row under a RelativeLayout root: two icons, a rounded cover, three
 * text fields and a divider. There is no inflation or lookup here, so instances come only from
 * callers that pass every view to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds a row under a RelativeLayout root: two icons, a rounded cover image, three exposed text
 * views and a divider view.
 */
public final class AdtSearchResultItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final View dividerView;

  /**
   * Four adjacent parameters are TextView and two are AppCompatImageView. The compiler cannot
   * catch a swap among them, so callers must follow the declared order.
   */
  public AdtSearchResultItemBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView firstIcon,
      @NonNull AppCompatImageView secondIcon, @NonNull RoundedImageView coverImage,
      @NonNull TextView primaryText, @NonNull TextView extraText, @NonNull TextView secondaryText,
      @NonNull TextView durationText, @NonNull View dividerView) {
    this.rootView = rootView;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.coverImage = coverImage;
    this.primaryText = primaryText;
    // secondaryText takes the seventh argument, the one after extraText, and durationText takes
    // the eighth.
    this.secondaryText = secondaryText;
    this.durationText = durationText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the RelativeLayout root, which is not held by any other field.
    return rootView;
  }
}
