/*
 * Wraps a Koin getViewModel call in a zero-argument function so it can back a Lazy. The
 * constructor stores an activity, a qualifier and three producer functions. invoke forwards all of
 * them, together with ResultNotificationViewModel's Kotlin class, to ActivityExtKt.getViewModel.
 */
package com.aldano.music.mp3downloader.userinterface.asaknotifi;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import org.koin.androidx.viewmodel.ext.android.ActivityExtKt;

public final class ResultViewModelProvider extends Lambda implements Function0 {
	public final ComponentActivity activity;
	public final Qualifier ownerClass;
	public final Function0 storeProducer;
	public final Function0 extrasProducer;
	public final Function0 factoryProducer;

	public ResultViewModelProvider(ComponentActivity activity, Qualifier ownerClass, Function0 storeProducer, Function0 extrasProducer, Function0 factoryProducer) {
		super(0);
		this.activity = activity;
		this.ownerClass = ownerClass;
		this.storeProducer = storeProducer;
		this.extrasProducer = extrasProducer;
		this.factoryProducer = factoryProducer;
	}

	@Override
	public Object invoke() {
		// Reflection converts the Java class into the KClass that Koin's call expects; it is
		// placed between the fourth stored function and factoryProducer, and any null fields are
		// passed through as they are.
		return ActivityExtKt.getViewModel(this.activity, this.ownerClass, this.storeProducer, this.extrasProducer, Reflection.getOrCreateKotlinClass(ResultNotificationViewModel.class), this.factoryProducer);
	}
}
