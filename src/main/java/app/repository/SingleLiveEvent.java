/*
 * LiveData for one-off events that keeps observers from one lifecycle owner at a time. Each
 * observe call removes every observer of the owners recorded earlier, records the new owner and
 * registers a StateObserver wrapper. Every setValue and postValue raises the shared pending flag
 * before passing the value on.
 */
package app.repository;

import android.util.Log;

import androidx.annotation.MainThread;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.addsong.online.StateObserver;

import app.mapper.MediaMetadataMapper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleLiveEvent<T> extends MutableLiveData<T> {
    public static final String TAG;
    public final AtomicBoolean pending = new AtomicBoolean(false);
    /**
     * Owners whose observers are removed on the next observe call.
     */
    public final ArrayList<LifecycleOwner> owners = new ArrayList<>();

    static {
        new Companion((DefaultConstructorMarker) null);
        TAG = "SingleLiveEvent";
    }

    @Override
    @MainThread
    public void observe(LifecycleOwner lifecycleOwner, Observer<? super T> observer) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "owner");
        Intrinsics.checkNotNullParameter(observer, "observer");
        // The check runs before earlier owners' observers are removed below, so it can warn even
        // though those observers are about to go.
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.");
        }
        Iterator<LifecycleOwner> it = this.owners.iterator();
        while (it.hasNext()) {
            // Removes all observers tied to each recorded owner, not only the ones added through
            // this method.
            removeObservers((LifecycleOwner) it.next());
        }
        // Cleared first, so the list afterwards holds at most the owner passed to this call.
        this.owners.clear();
        MediaMetadataMapper.addIfAbsent(this.owners, lifecycleOwner, new SameOwnerPredicate(lifecycleOwner));
        // Registered last, so this observer survives the removal above.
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
