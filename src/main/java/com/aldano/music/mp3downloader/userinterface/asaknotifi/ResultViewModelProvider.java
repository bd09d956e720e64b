package com.aldano.music.mp3downloader.userinterface.asaknotifi;

import androidx.activity.ComponentActivity;

import functions.Producer;
import reflect.KClassRef;
import runtime.ClassReflection;
import runtime.LambdaBase;
import viewmodel.ViewModelLazy2;

/**
 * Holds the arguments until the lazy is first read, so nothing touches the activity during
 * construction.
 */
public final class ResultViewModelProvider extends LambdaBase implements Producer {
	public final ComponentActivity activity;
	public final KClassRef ownerClass;
	public final Producer storeProducer;
	public final Producer extrasProducer;
	public final Producer factoryProducer;

	public ResultViewModelProvider(ComponentActivity activity, KClassRef ownerClass, Producer storeProducer, Producer extrasProducer, Producer factoryProducer) {
		super(0);
		this.activity = activity;
		this.ownerClass = ownerClass;
		this.storeProducer = storeProducer;
		this.extrasProducer = extrasProducer;
		this.factoryProducer = factoryProducer;
	}

	@Override
	public Object invoke() {
		// Only the view model class is fixed here. The activity and the producers are passed on
		// exactly as the constructor received them.
		return ViewModelLazy2.createViewModelLazy(this.activity, this.ownerClass, this.storeProducer, this.extrasProducer, ClassReflection.kotlinClassOf(ResultNotificationViewModel.class), this.factoryProducer);
	}
}
