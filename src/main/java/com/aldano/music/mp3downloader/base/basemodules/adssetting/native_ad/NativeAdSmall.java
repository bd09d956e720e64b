/*
 * Inflates the native_ad_small layout into this view and keeps references to its icon, text views
 * and media view, for AbstractNativeAdView's shared code to fill. As in NativeAdMax, the
 * NativeAdView is inflated without attaching, added as the only child and then searched for its
 * parts. The rating and price getters return null, because this layout has no such views to hand
 * out. Code that uses getRatingBarView or getPriceView must therefore handle null. Every reference
 * is looked up once, in the constructor.
 */
package com.aldano.music.mp3downloader.base.basemodules.adssetting.native_ad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;

import com.aldano.music.mp3downloader.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import ui.nativead.AbstractNativeAdView;

/**
 * The now-playing screen's native ad (layout native_ad_small): icon, title, body, call-to-action
 * button and a media view; the layout has no star rating and no price.
 */
public final class NativeAdSmall extends AbstractNativeAdView {
    public final NativeAdView adView;
    public final ImageView iconView;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subTitleView;
    public final AppCompatTextView callActionButtonView;
    public final MediaView mediaView;

    public NativeAdSmall(Context context) {
        // The one-argument constructor is for creating the view in code; the two-argument one is
        // what layout inflation calls.
        this(context, null);
    }

    public NativeAdSmall(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The cast throws if the root of native_ad_small is not a NativeAdView.
        adView = (NativeAdView) LayoutInflater.from(context).inflate(R.layout.native_ad_small, this, false);
        addView(adView);
        iconView = adView.findViewById(R.id.ivAdIcon);
        titleView = adView.findViewById(R.id.tvAdTitle);
        subTitleView = adView.findViewById(R.id.tvAdBody);
        callActionButtonView = adView.findViewById(R.id.tvAdCallToAction);
        // Only this class returns a media view; NativeAdMax leaves getMediaView to the base class.
        mediaView = adView.findViewById(R.id.adMedia);
    }

    @Override
    public MediaView getMediaView() {
        return mediaView;
    }

    @Override
    public NativeAdView getAdView() {
        return adView;
    }

    @Override
    public ImageView getIconView() {
        return iconView;
    }

    @Override
    public AppCompatRatingBar getRatingBarView() {
        // This always returns null, so callers cannot assume a rating bar exists.
        return null;
    }

    @Override
    public AppCompatTextView getSubTitleView() {
        return subTitleView;
    }

    @Override
    public AppCompatTextView getPriceView() {
        // This always returns null, so callers cannot assume a price view exists.
        return null;
    }

    @Override
    public AppCompatTextView getTitleView() {
        return titleView;
    }

    @Override
    public AppCompatTextView getCallActionButtonView() {
        return callActionButtonView;
    }
}
