/*
 * Gives Koin a zero-argument function that, each time it is invoked, builds a ViewModelOwner from
 * the stored activity, passing that activity for both arguments.
 */
package com.aldano.music.mp3downloader.userinterface.asaknotifi;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.koin.androidx.viewmodel.ViewModelOwner;

public final class ActivityOwnerProvider extends Lambda implements Function0 {
	public final ComponentActivity activity;

	public ActivityOwnerProvider(ComponentActivity activity) {
		// Arity 0 matches Function0, since invoke takes no arguments.
		super(0);
		this.activity = activity;
	}

	@Override
	public Object invoke() {
		ViewModelOwner.Companion resolver = ViewModelOwner.Companion;
		ComponentActivity activity = this.activity;
		return resolver.from(activity, activity);
	}
}
