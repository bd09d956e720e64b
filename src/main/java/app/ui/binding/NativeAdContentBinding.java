/*
 * Holds typed references to a native ad layout whose root is the Mobile Ads NativeAdView, so ad
 * code can reach the headline, body, call-to-action, icon and media views. The constructor stores
 * positional arguments in final fields, and getRoot returns the root NativeAdView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdContentBinding implements ViewBinding {
  @NonNull
  public final NativeAdView rootView;

  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final NativeAdView secondaryAdView;

  @NonNull
  public final AppCompatTextView adBody;

  @NonNull
  public final AppCompatTextView adHeadline;

  @NonNull
  public final AppCompatTextView adCallToAction;

  @NonNull
  public final AppCompatImageView adIcon;

  public NativeAdContentBinding(@NonNull NativeAdView rootView,
      @NonNull AppCompatImageView adIconView, @NonNull AppCompatTextView adTitle,
      @NonNull AppCompatTextView adSubtitle, @NonNull AppCompatTextView adCallToAction,
      @NonNull ImageView adPrice, @NonNull MediaView adAdvertiser, @NonNull NativeAdView adFlag) {
    this.rootView = rootView;
    // The MediaView argument is named adAdvertiser and the inner NativeAdView is named adFlag.
    // They become mediaView and secondaryAdView.
    this.mediaView = adAdvertiser;
    this.secondaryAdView = adFlag;
    // adTitle fills adHeadline and adSubtitle fills adBody. Both are AppCompatTextView, so only
    // their order decides which text is which.
    this.adBody = adSubtitle;
    this.adHeadline = adTitle;
    this.adCallToAction = adCallToAction;
    this.adIcon = adIconView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
