/*
 * Inflates the native_ad_max layout into this view and keeps references to its parts, for
 * AbstractNativeAdView's shared code to fill. The constructor inflates without attaching and then
 * adds the NativeAdView itself, so it becomes this view's only child. Every lookup runs on that
 * child. Each getter returns the view found once at construction. A layout without one of the ids
 * leaves that field null, because findViewById returns null for a missing id.
 */
package com.aldano.music.mp3downloader.base.basemodules.adssetting.native_ad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;

import com.aldano.music.mp3downloader.R;
import com.google.android.gms.ads.nativead.NativeAdView;

import ui.nativead.AbstractNativeAdView;

/**
 * The main screen's native ad (layout native_ad_max): icon, title, body, star rating, price and
 * call-to-action button, without a media view.
 */
public final class NativeAdMax extends AbstractNativeAdView {
    public final NativeAdView adView;
    public final ImageView iconView;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subTitleView;
    public final AppCompatRatingBar ratingBarView;
    public final AppCompatTextView priceView;
    public final AppCompatTextView callActionButtonView;

    public NativeAdMax(Context context) {
        // The one-argument constructor is for creating the view in code; the two-argument one is
        // what layout inflation calls.
        this(context, null);
    }

    public NativeAdMax(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this as parent without attaching gives the inflated root layout params of this
        // view. The cast throws if the layout's root is not a NativeAdView.
        adView = (NativeAdView) LayoutInflater.from(context).inflate(R.layout.native_ad_max, this, false);
        addView(adView);
        iconView = adView.findViewById(R.id.ivAdIcon);
        titleView = adView.findViewById(R.id.tvAdTitle);
        subTitleView = adView.findViewById(R.id.tvAdBody);
        ratingBarView = adView.findViewById(R.id.ratingAdStars);
        priceView = adView.findViewById(R.id.tvAdPrice);
        callActionButtonView = adView.findViewById(R.id.tvAdCallToAction);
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
        return ratingBarView;
    }

    @Override
    public AppCompatTextView getSubTitleView() {
        return subTitleView;
    }

    @Override
    public AppCompatTextView getPriceView() {
        return priceView;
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
