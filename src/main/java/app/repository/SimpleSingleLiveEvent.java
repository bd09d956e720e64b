/*
 * LiveData for one-off events. Each observe call wraps the observer in a StateObserver built with
 * this event. Every setValue and postValue raises the shared pending flag before passing the value
 * on. Registering a second observer logs a warning but still goes ahead.
 */
package app.repository;

import android.util.Log;

import androidx.annotation.MainThread;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.addsong.online.StateObserver;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SimpleSingleLiveEvent<T> extends MutableLiveData<T> {
    public static final String TAG;
    /**
     * Raised on each new value; shared with the StateObserver wrappers through the reference to
     * this event.
     */
    public final AtomicBoolean pending = new AtomicBoolean(false);

    static {
        new Companion((DefaultConstructorMarker) null);
        TAG = "SingleLiveEvent";
    }

    @Override
    @MainThread
    public void observe(LifecycleOwner lifecycleOwner, Observer<? super T> observer) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "owner");
        Intrinsics.checkNotNullParameter(observer, "observer");
        // Only warns; the new observer is added alongside any existing ones.
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.");
        }
        super.observe(lifecycleOwner, new StateObserver(this, observer));
    }

    @Override
    @MainThread
    public void postValue(T t) {
        // Set before delegating, so the flag is up before the value is dispatched.
        this.pending.set(true);
        super.postValue(t);
    }

    @Override
    @MainThread
    public void setValue(T t) {
        this.pending.set(true);
        super.setValue(t);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
