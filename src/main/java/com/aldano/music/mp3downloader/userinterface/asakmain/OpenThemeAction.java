/*
 * Action that starts ThemeActivity from the main activity and returns Unit.
 */
package com.aldano.music.mp3downloader.userinterface.asakmain;

import kotlin.Unit;

import android.app.Activity;
import android.content.Intent;

import kotlin.jvm.internal.Lambda;

import com.aldano.music.mp3downloader.userinterface.asaktheme.ThemeActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

public final class OpenThemeAction extends Lambda implements Function0 {
    public final MainActivity activity;

    public OpenThemeAction(MainActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        Activity context = (Activity)this.activity;
        Intrinsics.checkNotNullParameter(context, "context");
        // No flags are set, so ThemeActivity opens on top of the main activity in the same task
        // rather than replacing it.
        Intent intent = new Intent(context, ThemeActivity.class);
        context.startActivity(intent);
        return Unit.INSTANCE;
    }
}
