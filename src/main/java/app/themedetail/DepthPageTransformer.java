/*
 * Animates ViewPager2 pages by depth. A page that is fully off-screen, at a position beyond ±1, is
 * hidden. Pages in view shrink to at least 90% scale, fade toward half opacity and shift sideways
 * as they move from the centre. Each call reads the page size again, so the shift scales with the
 * view.
 */
package app.themedetail;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.Intrinsics;

public final class DepthPageTransformer implements ViewPager2.PageTransformer {
    @Override
    public void transformPage(View view, float position) {
        Intrinsics.checkNotNullParameter(view, "view");
        int width = view.getWidth();
        int height = view.getHeight();
        if (position < -1.0f) {
            view.setAlpha(0.0f);
        } else if (position <= 1.0f) {
            // The scale is clamped at 0.9. For example, position 0.05 gives 0.95, and any position
            // more than 0.1 from the centre gives 0.9.
            float max = Math.max(0.9f, 1 - Math.abs(position));
            float one = 1;
            float two = 2;
            // The margin is half the width lost to scaling. For example, width 1000 at scale 0.9
            // gives 50.
            float horizontalMargin = (width * (one - max)) / two;
            float verticalMargin = (height * (one - max)) / two;
            // Pages left of the centre shift by the horizontal margin minus half the vertical one,
            // and pages right of it by their sum.
            if (position < 0) {
                view.setTranslationX(horizontalMargin - (verticalMargin / two));
            } else {
                view.setTranslationX(horizontalMargin + (verticalMargin / two));
            }
            view.setScaleX(max);
            view.setScaleY(max);
            // Fade from 0.5 at the smallest scale to 1.0 at full scale
            view.setAlpha(((max - 0.9f) / 0.100000024f * 0.5f) + 0.5f);
        } else {
            view.setAlpha(0.0f);
        }
    }
}
