/*
 * Holds typed references to a list-style native ad layout whose root is a Mobile Ads NativeAdView,
 * exposing the headline, body, advertiser, price, star rating and icon views. The constructor
 * copies positional arguments into final fields, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class NativeAdListItemBinding implements ViewBinding {
  @NonNull
  public final NativeAdView rootView;

  @NonNull
  public final AppCompatTextView advertiser;

  @NonNull
  public final AppCompatTextView bodyText;

  @NonNull
  public final AppCompatTextView headlineText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final NativeAdView secondaryAdView;

  @NonNull
  public final AppCompatRatingBar starRating;

  @NonNull
  public final RoundedImageView iconImage;

  public NativeAdListItemBinding(@NonNull NativeAdView rootView,
      @NonNull AppCompatTextView adAdvertiser, @NonNull AppCompatTextView adTitle,
      @NonNull RoundedImageView adIcon, @NonNull AppCompatTextView adBody,
      @NonNull AppCompatRatingBar adStarRating, @NonNull AppCompatTextView adStore,
      @NonNull AppCompatTextView adPrice, @NonNull NativeAdView adFlag) {
    this.rootView = rootView;
    // The advertiser field is filled from adStore, the seventh argument. With several
    // AppCompatTextView arguments, position alone ties each one to its field.
    this.advertiser = adStore;
    this.bodyText = adBody;
    // headlineText takes adTitle and priceText takes adPrice. adFlag, the inner NativeAdView,
    // becomes secondaryAdView.
    this.headlineText = adTitle;
    this.priceText = adPrice;
    this.secondaryAdView = adFlag;
    this.starRating = adStarRating;
    this.iconImage = adIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
