/*
 * Shows or hides the main screen's app bar content as the AppBarLayout collapses: on each offset
 * change, appbarContent is visible only while the collapse distance is more than 20 pixels short
 * of the full scroll range.
 */
package alarm;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aldano.music.mp3downloader.userinterface.asakmain.MainActivity;
import com.google.android.material.appbar.AppBarLayout;

import app.ui.binding.ActivityMainBinding;

import app.util.ViewExtensions;

import kotlin.jvm.internal.Intrinsics;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener
{
    @Override public final void onOffsetChanged(AppBarLayout layout, int offset)
    {
        MainActivity this_ = this.activity;

        {
            Intrinsics.checkNotNullParameter(this_, "this$0");
            ConstraintLayout appbarContent = ((ActivityMainBinding) this_.getMViewBinding()).appbarContent;
            Intrinsics.checkNotNullExpressionValue(appbarContent, "mViewBinding.appbarContent");
            // Example: with a total scroll range of 200, an offset of -150 gives 180 > 150, so the
            // content is visible; at -190 it is hidden.
            ViewExtensions.setVisible(
                    appbarContent,
                    (layout.getTotalScrollRange() - 20) > Math.abs(offset),
                    4
            );
        }
    }

    public final MainActivity activity;

    public AppBarOffsetListener(MainActivity activity)
    {
        this.activity = activity;
    }
}
