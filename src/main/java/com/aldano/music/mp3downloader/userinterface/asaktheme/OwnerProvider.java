/*
 * A function object that asks Koin's ViewModelOwner.Companion for an owner built from the captured
 * activity, which it passes in both argument positions. ThemeActivity hands it to
 * ViewModelProviderFactory, which forwards it to Koin's getViewModel.
 */
package com.aldano.music.mp3downloader.userinterface.asaktheme;

import androidx.activity.ComponentActivity;

import org.koin.androidx.viewmodel.ViewModelOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    @Override
    public Object invoke() {
        ViewModelOwner.Companion ownerResolver = ViewModelOwner.Companion;
        ComponentActivity componentActivity = this.activity;
        return ownerResolver.from(componentActivity, componentActivity);
    }

    public OwnerProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
