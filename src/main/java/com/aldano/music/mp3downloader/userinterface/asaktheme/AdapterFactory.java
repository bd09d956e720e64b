/*
 * A singleton function object that builds a new ThemeAdapter each time it is invoked.
 * ThemeActivity hands INSTANCE to a Kotlin lazy, so each activity ends up with exactly one
 * adapter.
 */
package com.aldano.music.mp3downloader.userinterface.asaktheme;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.userinterface.theme.ThemeAdapter;

public final class AdapterFactory extends Lambda implements Function0 {
    public static final AdapterFactory INSTANCE = new AdapterFactory();

    public AdapterFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new ThemeAdapter();
    }
}
