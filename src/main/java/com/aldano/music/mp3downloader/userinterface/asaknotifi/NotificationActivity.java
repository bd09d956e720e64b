package com.aldano.music.mp3downloader.userinterface.asaknotifi;

import android.view.LayoutInflater;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.aldano.music.mp3downloader.R;

import app.ads2.BaseAdActivity;
import app.ui.binding.ActivitySplashBinding;
import app.addsong.online.EventObserver;
import lazy.Lazies;
import lazy.LazyValue;

import kotlin.LazyThreadSafetyMode;

public final class NotificationActivity extends BaseAdActivity {
	public final LazyValue viewModel$delegate;
	public static final int DEFAULT_FLAGS = 0;

	public NotificationActivity() {
		// NONE means no locking, so use the view model from the main thread only. It is built on
		// first getValue, after the activity is attached, not here.
		LazyValue resultViewModel$delegate = Lazies.create(LazyThreadSafetyMode.NONE, new ResultViewModelProvider(this, null, null, new ActivityOwnerProvider(this), null)
		);
		this.viewModel$delegate = resultViewModel$delegate;
	}


	@Override
	public void observeViewModel() {
		((ResultNotificationViewModel) this.viewModel$delegate.getValue()).done.observe(this, new EventObserver(this));
	}

	@Override
	public ViewBinding inflateBinding(LayoutInflater inflater) {
		// Must stay in step with getLayoutResId, which names the same splash layout.
		ActivitySplashBinding binding = ActivitySplashBinding.inflate(inflater);
		return binding;
	}

	@Override
	public int getLayoutResId() {
		return R.layout.activity_splash;
	}

	@Override
	public AppCompatImageView getBackIcon() {
		// This screen has no back or menu icon.
		return null;
	}

	@Override
	public AppCompatImageView getMenuIcon() {
		return null;
	}
}
