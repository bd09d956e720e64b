package com.aldano.music.mp3downloader.userinterface.asaktheme;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import vd.a_2;

import z0.d_2;

/**
 * Initializer for ThemeActivity's view model lazy, so it runs once, on first access.
 */
public final class ViewModelProviderFactory extends Lambda implements Function0 {
    public final ComponentActivity activity;
    public final a_2 scopeClass;

    public final Function0 storeProducer;
    public final Function0 factoryProducer;
    public final Function0 extrasProducer;

    @Override
    public Object invoke() {
        ComponentActivity componentActivity = this.activity;
        a_2 qualifier = this.scopeClass;
        Function0 store = this.storeProducer;
        Function0 factory = this.factoryProducer;
        Function0 extras = this.extrasProducer;
        // Any producer may be null. ThemeActivity passes OwnerProvider in the factoryProducer slot
        // and null for the qualifier and the other producers.
        return d_2.g(componentActivity, qualifier, store, factory, Reflection.getOrCreateKotlinClass(ThemeViewModel.class), extras);
    }

    public ViewModelProviderFactory(ComponentActivity activity, a_2 scopeClass,
    Function0 storeProducer,
    Function0 factoryProducer,
    Function0 extrasProducer) {
        super(0);
        this.activity = activity;
        this.scopeClass = scopeClass;
        this.storeProducer = storeProducer;
        this.factoryProducer = factoryProducer;
        this.extrasProducer = extrasProducer;
    }
}
