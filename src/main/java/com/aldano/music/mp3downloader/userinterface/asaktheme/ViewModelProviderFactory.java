/*
 * A deferred lookup of ThemeViewModel through Koin. invoke passes the stored activity, the
 * qualifier, the three producer functions and the ThemeViewModel Kotlin class to
 * ActivityExtKt.getViewModel, and returns the result. ThemeActivity builds it with a null
 * qualifier, null store and extras producers, and OwnerProvider as the factory producer. It then
 * wraps it in an unsynchronized lazy, so the lookup runs on the first getViewModel call.
 */
package com.aldano.music.mp3downloader.userinterface.asaktheme;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

import org.koin.androidx.viewmodel.ext.android.ActivityExtKt;

public final class ViewModelProviderFactory extends Lambda implements Function0 {
    public final ComponentActivity activity;
    public final Qualifier scopeClass;

    public final Function0 storeProducer;
    public final Function0 factoryProducer;
    public final Function0 extrasProducer;

    @Override
    public Object invoke() {
        ComponentActivity componentActivity = this.activity;
        Qualifier qualifier = this.scopeClass;
        Function0 store = this.storeProducer;
        Function0 factory = this.factoryProducer;
        Function0 extras = this.extrasProducer;
        return ActivityExtKt.getViewModel(componentActivity, qualifier, store, factory, Reflection.getOrCreateKotlinClass(ThemeViewModel.class), extras);
    }

    /**
     * Any of these may be null; each is passed to getViewModel as given.
     */
    public ViewModelProviderFactory(ComponentActivity activity, Qualifier scopeClass,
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
