/*
 * Base FrameLayout for native ad widgets. Subclasses supply the ad container and its child views
 * through the getters. setNativeAd fills those views from a Mobile Ads NativeAd and hides any view
 * whose asset is absent. It then registers each view on the container returned by getAdView and
 * finally hands the ad to that container, so every asset view is filled and registered before the
 * ad itself is passed on.
 */
package ui.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public abstract class AbstractNativeAdView extends FrameLayout {
  public AbstractNativeAdView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Reads all six assets up front, then shows or hides each view. A present asset is written and
   * made VISIBLE, and an absent one sets the view to GONE so it takes no space. The icon, body,
   * headline and call-to-action views are used without a null check, so subclasses must return
   * them. The rating, price and media getters may return null and are checked.
   */
  public final void setNativeAd(@NonNull NativeAd nativeAd) {
      Double starRating = null;
      NativeAd.Image icon = null;

      String body = nativeAd.getBody();
      icon = nativeAd.getIcon();
      String callToAction = nativeAd.getCallToAction();
      String headline = nativeAd.getHeadline();
      starRating = nativeAd.getStarRating();
      String price = nativeAd.getPrice();

      if (icon != null) {
          getIconView().setImageDrawable(icon.getDrawable());
          getIconView().setVisibility(View.VISIBLE);
      } else {
          getIconView().setVisibility(View.GONE);
      }

      // A rating counts only when present and above zero. For example, 4.5 is shown as 4.5f, while
      // 0.0 or null hides the bar.
      if (starRating != null && starRating > 0) {
          RatingBar ratingBarView = getRatingBarView();
          if (ratingBarView != null) {
              // The Double is narrowed to float because RatingBar.setRating takes a float.
              ratingBarView.setRating((float) starRating.doubleValue());
          }

          RatingBar ratingBarView2 = getRatingBarView();
          if (ratingBarView2 != null) {
              ratingBarView2.setVisibility(View.VISIBLE);
          }

      } else {
          RatingBar ratingBarView = getRatingBarView();
          if (ratingBarView != null) {
              ratingBarView.setVisibility(View.GONE);
          }
      }

      if (body != null) {
          getSubTitleView().setText(body);
          getSubTitleView().setVisibility(View.VISIBLE);
      } else {
          getSubTitleView().setVisibility(View.GONE);
      }

      if (headline != null) {
          getTitleView().setText(headline);
          getTitleView().setVisibility(View.VISIBLE);

      } else {
          getTitleView().setVisibility(View.GONE);
      }

      if (callToAction != null) {
          getCallActionButtonView().setText(callToAction);
          getCallActionButtonView().setVisibility(View.VISIBLE);
      } else {
          getCallActionButtonView().setVisibility(View.GONE);
      }

      if (price != null) {
          TextView priceView = getPriceView();
          if (priceView != null) {
              priceView.setText(price);
          }

          TextView priceView2 = getPriceView();
          if (priceView2 != null) {
              priceView2.setVisibility(View.VISIBLE);
          }

      } else {
          TextView priceView = getPriceView();
          if (priceView != null) {
              priceView.setVisibility(View.GONE);
          }

      }

      // getMediaView returns null unless a subclass overrides it, so a media view is registered
      // only by subclasses that provide one.
      MediaView mediaView = getMediaView();
      if (mediaView != null) {
          getAdView().setMediaView(getMediaView());
      }
      getAdView().setCallToActionView(getCallActionButtonView());
      getAdView().setHeadlineView(getTitleView());
      getAdView().setBodyView(this.getSubTitleView());
      getAdView().setIconView(getIconView());
      getAdView().setStarRatingView(getRatingBarView());
      getAdView().setPriceView(getPriceView());
      // The ad is passed to the container last, after every asset view is registered, which is the
      // order the Mobile Ads SDK expects.
      getAdView().setNativeAd(nativeAd);
  }

  /**
   * Defaults to null, so subclasses without a media view need not override it.
   */
  public MediaView getMediaView() {
    return null;
  }

  /**
   * Must return the NativeAdView that wraps the asset views. setNativeAd registers each of them on
   * it.
   */
  @NonNull
  public abstract NativeAdView getAdView();

  @NonNull
  public abstract ImageView getIconView();

  public abstract AppCompatRatingBar getRatingBarView();

  @NonNull
  public abstract AppCompatTextView getSubTitleView();

  public abstract AppCompatTextView getPriceView();

  public abstract AppCompatTextView getTitleView();



  public abstract AppCompatTextView getCallActionButtonView();

}
