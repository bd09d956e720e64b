/*
 * Action that opens the preferences through NetworkUtils.openPreferences with the main activity
 * and fixed arguments, then returns Unit.
 */
package com.aldano.music.mp3downloader.userinterface.asakmain;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import app.util.NetworkUtils;

import kotlin.jvm.functions.Function0;

public final class OpenPreferencesAction extends Lambda implements Function0 {
    public final MainActivity activity;

    public OpenPreferencesAction(MainActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        NetworkUtils.openPreferences(this.activity, true, null, null, 6);
        return Unit.INSTANCE;
    }
}
