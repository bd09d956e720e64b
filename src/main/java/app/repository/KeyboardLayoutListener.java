/*
 * Measures the soft keyboard's height on each global layout pass of the popup's container and
 * reports changes to the popup's listeners. The display height plus the height of any top-edge
 * cutouts is compared with the bottom of the container's visible frame. The most negative
 * non-positive reading seen so far is kept in the popup's minOffset as a baseline. Listeners hear
 * only when the raw reading differs from the popup's lastKeyboardHeight. All of this state lives
 * in the KeyboardPopup fields.
 */
package app.repository;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final KeyboardPopup popup;

    public KeyboardLayoutListener(KeyboardPopup keyboardPopup) {
        this.popup = keyboardPopup;
    }

    @Override
    public final void onGlobalLayout() {
        int cutoutHeight;
        DisplayCutout displayCutout;
        KeyboardPopup keyboardPopup = this.popup;
        Intrinsics.checkNotNullParameter(keyboardPopup, "this$0");
        Point point = new Point();
        keyboardPopup.activity.getWindowManager().getDefaultDisplay().getSize(point);
        Rect rect = new Rect();
        keyboardPopup.keyResizeContainer.getWindowVisibleDisplayFrame(rect);
        int orientation = keyboardPopup.activity.getResources().getConfiguration().orientation;
        int screenHeight = point.y;
        View decorView = keyboardPopup.activity.getWindow().getDecorView();
        Intrinsics.checkNotNullExpressionValue(decorView, "activity.window.decorView");
        // Root insets need API 23 and cutouts need API 28, so older devices count no cutout
        // height.
        if (Build.VERSION.SDK_INT < 23) {
            cutoutHeight = 0;
        } else {
            WindowInsets rootWindowInsets = decorView.getRootWindowInsets();
            if (Build.VERSION.SDK_INT < 28) {
                displayCutout = null;
            } else if (rootWindowInsets == null) {
                displayCutout = null;
            } else {
                displayCutout = rootWindowInsets.getDisplayCutout();
            }
            if (displayCutout == null) {
                cutoutHeight = 0;
            } else {
                List<Rect> boundingRects = displayCutout.getBoundingRects();
                Intrinsics.checkNotNullExpressionValue(boundingRects, "displayCutout.boundingRects");
                cutoutHeight = 0;
                // Sum the heights of cutouts touching the top edge
                for (Rect boundingRect : boundingRects) {
                    // Only rects starting at the top edge push content down, so side or bottom
                    // cutouts are ignored.
                    if (boundingRect.top == 0) {
                        cutoutHeight += boundingRect.bottom - boundingRect.top;
                    }
                }
            }
        }
        // Example: a 2000 px screen with an 80 px top cutout and a visible bottom of 2080 gives 0;
        // with the keyboard open and the bottom at 1180 it gives 900.
        int keyboardHeight = (screenHeight + cutoutHeight) - rect.bottom;
        // Keeps the lowest reading at or below zero, such as -50 when the frame reaches past the
        // reported screen height, as the baseline for later readings.
        if (keyboardPopup.minOffset > keyboardHeight && keyboardHeight <= 0) {
            keyboardPopup.minOffset = keyboardHeight;
        }
        if (keyboardHeight != keyboardPopup.lastKeyboardHeight) {
            // Adds the baseline back, so a raw 850 with minOffset -50 is reported as 900.
            int adjustedHeight = Math.abs(keyboardPopup.minOffset) + keyboardHeight;
            Iterator<KeyboardPopup.KeyboardHeightListener> it = keyboardPopup.listeners.iterator();
            while (it.hasNext()) {
                it.next().onKeyboardHeightChanged(adjustedHeight);
            }
        }
        // Stored after notifying, so the next pass compares against this reading.
        keyboardPopup.lastKeyboardHeight = keyboardHeight;
    }
}
