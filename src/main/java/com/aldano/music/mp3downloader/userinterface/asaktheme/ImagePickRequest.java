/*
 * Wraps the image-pick launch as a zero-argument Kotlin function object that can be stored and
 * invoked later. Each invoke starts an ACTION_PICK intent limited to image types for result on the
 * given ThemeActivity, then returns Unit.
 */
package com.aldano.music.mp3downloader.userinterface.asaktheme;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Opens the system image picker for a new theme background. The picked image returns to
 * ThemeActivity.onActivityResult with request code 34, which then starts the crop.
 */
public final class ImagePickRequest extends Lambda implements Function0 {
    public final ThemeActivity activity;

    public ImagePickRequest(ThemeActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        activity.startActivityForResult(intent, 34);
        return Unit.INSTANCE;
    }
}
