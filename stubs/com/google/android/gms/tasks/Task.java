// Stand-in for com.google.android.gms.tasks.Task (play-services-tasks), which is not served here.
// Only the members the project calls. Listeners run on the main looper, as the real Task's do.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public abstract class Task<TResult> {
    public abstract boolean isComplete();

    /**
     * No cancelled state here, so isSuccessful rests only on completion and the exception, while
     * the real Task also has isCanceled.
     */
    public abstract boolean isSuccessful();

    public abstract TResult getResult();

    public abstract Exception getException();

    /**
     * The only listener here; the real Task also has success and failure listeners and
     * continueWith.
     */
    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);

    /**
     * The one implementation, completed through TaskCompletionSource.
     */
    static final class Impl<TResult> extends Task<TResult> {
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private final List<OnCompleteListener<TResult>> listeners = new ArrayList<>();
        private boolean complete;
        private TResult result;
        private Exception exception;

        @Override
        public synchronized boolean isComplete() {
            return complete;
        }

        @Override
        public synchronized boolean isSuccessful() {
            return complete && exception == null;
        }

        @Override
        public synchronized TResult getResult() {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (exception != null) {
                throw new RuntimeExecutionException(exception);
            }
            return result;
        }

        @Override
        public synchronized Exception getException() {
            return exception;
        }

        @Override
        public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
            synchronized (this) {
                if (!complete) {
                    listeners.add(listener);
                    return this;
                }
            }
            mainHandler.post(() -> listener.onComplete(this));
            return this;
        }

        boolean trySet(TResult result, Exception exception) {
            List<OnCompleteListener<TResult>> toNotify;
            synchronized (this) {
                if (complete) {
                    return false;
                }
                complete = true;
                this.result = result;
                this.exception = exception;
                toNotify = new ArrayList<>(listeners);
                listeners.clear();
            }
            for (OnCompleteListener<TResult> listener : toNotify) {
                mainHandler.post(() -> listener.onComplete(this));
            }
            return true;
        }
    }
}
