/*
 * Action that shows a new SleepTimerDialog over the main activity under the fragment tag
 * "SetAlarm".
 */
package com.aldano.music.mp3downloader.userinterface.asakmain;

import kotlin.Unit;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Lambda;

import app.sleeptimer.SleepTimerDialog;

import kotlin.jvm.functions.Function0;

import java.util.Objects;

public final class ShowAlarmDialogAction extends Lambda implements Function0 {
    public final MainActivity activity;

    public ShowAlarmDialogAction(MainActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {

        FragmentActivity context = activity;
        int preferenceCategory = MainActivity.INITIAL_INDEX;

        // A null activity fails here with a NullPointerException before any dialog is created.
        Objects.requireNonNull(context);

        SleepTimerDialog dialog = new SleepTimerDialog();
        // The tag lets the fragment manager find this dialog later; each invocation creates and
        // shows a fresh instance.
        dialog.show(context.getSupportFragmentManager(), "SetAlarm");
        return Unit.INSTANCE;
    }
}
