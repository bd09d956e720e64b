/*
 * A callback given to launchForResult when a theme detail screen opens. Whatever code and data
 * come back, it reapplies the activity's theme background and then reloads the theme list through
 * the view model.
 */
package com.aldano.music.mp3downloader.userinterface.asaktheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ThemeResultHandler extends Lambda implements Function2 {
    public final ThemeActivity activity;

    @Override
    public Object invoke(Object code, Object data) {
        ((Number)code).intValue();
        this.activity.applyThemeBackground();
        this.activity.getViewModel().loadTheme();

        return Unit.INSTANCE;
    }

    public ThemeResultHandler(ThemeActivity activity) {
        super(2);
        this.activity = activity;
    }
}
