/*
 * Runs when the theme detail screen returns. Whatever the result code or data, it reapplies the
 * background and reloads the theme list, so a theme chosen or unlocked there shows up at once.
 */
package app.userinterface.theme;

import android.content.Intent;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import com.aldano.music.mp3downloader.userinterface.asaktheme.ThemeActivity;

/**
 * Made by ThemeObserver for each detail screen it opens.
 */
public final class ThemeResultCallback extends Lambda implements Function2 {
    public final ThemeActivity activity;

    @Override
    public Object invoke(Object resultCode, Object data) {
        ((Number) resultCode).intValue();
        Intent intent = (Intent) data;
        activity.applyThemeBackground();
        activity.getViewModel().refresh();
        return Unit.INSTANCE;
    }

    public ThemeResultCallback(ThemeActivity activity) {
        super(2);
        this.activity = activity;
    }
}
