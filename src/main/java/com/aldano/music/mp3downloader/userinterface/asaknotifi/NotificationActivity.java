/*
 * Shows an activity with the splash layout whose view model is resolved lazily through Koin. The
 * constructor only builds the lazy delegate. The view model is created on the first getValue,
 * which setupListeners triggers before routing the view model's done event to an EventObserver.
 * Both image getters return null.
 */
package com.aldano.music.mp3downloader.userinterface.asaknotifi;

import android.view.LayoutInflater;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.aldano.music.mp3downloader.R;

import app.ads.BaseAdActivity;
import app.ui.binding.ActivitySplashBinding;
import app.addsong.online.EventObserver;
import kotlin.LazyKt;
import kotlin.Lazy;

import kotlin.LazyThreadSafetyMode;

public final class NotificationActivity extends BaseAdActivity {
	public final Lazy viewModel$delegate;
	public static final int DEFAULT_FLAGS = 0;
	/** Read (and discarded) by EventObserver's NotificationActivity branch. */
	public static final int Companion = DEFAULT_FLAGS;

	public NotificationActivity() {
		// NONE mode skips synchronization, so the delegate must only be read on one thread; the
		// ActivityOwnerProvider goes in as the fourth argument and is forwarded unchanged to Koin.
		Lazy resultViewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ResultViewModelProvider(this, null, null, new ActivityOwnerProvider(this), null)
		);
		this.viewModel$delegate = resultViewModel$delegate;
	}


	/**
	 * The observer is bound to this activity as lifecycle owner, so events stop reaching it once
	 * the activity is destroyed.
	 */
	@Override
	public void setupListeners() {
		((ResultNotificationViewModel) this.viewModel$delegate.getValue()).done.observe(this, new EventObserver(this));
	}

	@Override
	public ViewBinding inflateBinding(LayoutInflater inflater) {
		ActivitySplashBinding binding = ActivitySplashBinding.inflate(inflater);
		return binding;
	}

	@Override
	public int getLayoutResId() {
		return R.layout.activity_splash;
	}

	@Override
	public AppCompatImageView getBackgroundImage() {
		return null;
	}

	@Override
	public AppCompatImageView getOverlayImage() {
		return null;
	}
}
