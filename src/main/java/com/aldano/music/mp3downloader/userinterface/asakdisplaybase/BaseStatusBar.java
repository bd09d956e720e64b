/*
 * A full-width view whose measured height is the system status bar height, so it fills the strip
 * under the status bar while its layout is drawn full screen. onApplyWindowInsets reads that
 * height into statusBarSize, and onMeasure uses it. Until insets are applied, the view measures
 * zero high.
 */
package com.aldano.music.mp3downloader.userinterface.asakdisplaybase;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowInsets;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BaseStatusBar extends View {
    public int statusBarSize;

    public final int getStatusBarHeight() {
        // Looks up Android's own status_bar_height dimension by name. If the resource is not
        // found, the id is 0 and the method returns 0, which gives the view zero height.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
    }

    public BaseStatusBar(Context context) {
        // Delegates with mask 2, so the attribute set passed on is null.
        this(context, null, 2, null);
    }

    public BaseStatusBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSystemUiVisibility(1024); // View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        Intrinsics.checkNotNullParameter(insets, "insets");
        int sdkInt = Build.VERSION.SDK_INT;

        // Only the resource value is stored; the sizes carried by the insets are not read.
        statusBarSize = getStatusBarHeight();
        // On API 30 and later the shared CONSUMED instance is returned. Older versions get back
        // the insets with their system window part consumed.
        return sdkInt >= Build.VERSION_CODES.R ? WindowInsets.CONSUMED : insets.consumeSystemWindowInsets();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height part of the measure spec is ignored. Height is always statusBarSize, for
        // example 0 before any insets arrive.
        setMeasuredDimension(width, statusBarSize);
    }

    // Default-arguments constructor: bit 2 of the mask drops the attribute set.
    public BaseStatusBar(Context context, AttributeSet attributeSet, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i & 2) != 0 ? null : attributeSet);
    }
}
