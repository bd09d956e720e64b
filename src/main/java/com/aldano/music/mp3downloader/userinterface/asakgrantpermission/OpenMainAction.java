/*
 * A no-argument Kotlin-style action that, when invoked, starts MainActivity from the permission
 * screen and returns Unit.
 */
package com.aldano.music.mp3downloader.userinterface.asakgrantpermission;

import kotlin.Unit;

import android.app.Activity;
import android.content.Intent;

import kotlin.jvm.internal.Lambda;

import com.aldano.music.mp3downloader.userinterface.asakmain.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

public final class OpenMainAction extends Lambda implements Function0 {
    public final PermissionActivity activity;

    /**
     * Keeps the permission activity as the context the intent is built from and started from.
     */
    public OpenMainAction(PermissionActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        Activity context = (Activity)this.activity;
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent(context, MainActivity.class);
        // start in a new task and clear the existing one
        intent.addFlags(268468224);
        context.startActivity(intent);
        return Unit.INSTANCE;
    }
}
