/*
 * One-shot drawer listener: when the drawer finishes closing, it runs the given callback and then
 * unregisters itself from the main activity's drawer layout, so each registration handles one
 * close. The other drawer events are ignored apart from null checks.
 */
package alarm;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.aldano.music.mp3downloader.userinterface.asakmain.MainActivity;

import app.ui.binding.ActivityMainBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class DrawerCloseListener implements DrawerLayout.DrawerListener {
    public final Function0<Unit> onClose;
    public final MainActivity activity;

    public DrawerCloseListener(Function0<Unit> onClose, MainActivity activity) {
        this.onClose = onClose;
        this.activity = activity;
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        Intrinsics.checkNotNullParameter(drawerView, "drawerView");
        // Removing itself here means a later close does not run onClose again unless the listener
        // is added anew.
        this.onClose.invoke();
        ((ActivityMainBinding) this.activity.getMViewBinding()).drawerLayout.removeDrawerListener(this);
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        Intrinsics.checkNotNullParameter(drawerView, "drawerView");
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        Intrinsics.checkNotNullParameter(drawerView, "drawerView");
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }
}
