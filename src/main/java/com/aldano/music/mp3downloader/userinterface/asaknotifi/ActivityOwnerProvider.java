package com.aldano.music.mp3downloader.userinterface.asaknotifi;

import androidx.activity.ComponentActivity;

import functions.Producer;
import runtime.LambdaBase;
import scope.ScopeRegistry;

/**
 * Passed as the extras producer of ResultViewModelProvider. Each invoke resolves against the held
 * activity.
 */
public final class ActivityOwnerProvider extends LambdaBase implements Producer {
	public final ComponentActivity activity;

	public ActivityOwnerProvider(ComponentActivity activity) {
		super(0);
		this.activity = activity;
	}

	@Override
	public Object invoke() {
		ScopeRegistry.ScopeOwnerResolver resolver = ScopeRegistry.Companion;
		ComponentActivity activity = this.activity;
		return resolver.resolve(activity, activity);
	}
}
