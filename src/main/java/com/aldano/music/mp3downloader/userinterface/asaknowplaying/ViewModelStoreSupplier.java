/*
 * Supplies an activity's ViewModelStore on demand as a Kotlin Function0, the store producer that
 * ViewModelLazy takes; each call reads the store from the activity again.
 */
package com.aldano.music.mp3downloader.userinterface.asaknowplaying;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreSupplier extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ViewModelStoreSupplier(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public ViewModelStore invoke() {
        ViewModelStore store = activity.getViewModelStore();
        return store;
    }
}
