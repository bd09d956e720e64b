// Stand-in for com.google.android.gms.tasks.TaskCompletionSource (play-services-tasks), which is
// not served here. Only the members the project and the other stand-ins call.
package com.google.android.gms.tasks;

public class TaskCompletionSource<TResult> {
    private final Task.Impl<TResult> task = new Task.Impl<>();

    public Task<TResult> getTask() {
        return task;
    }

    public void setResult(TResult result) {
        if (!task.trySet(result, null)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public boolean trySetResult(TResult result) {
        return task.trySet(result, null);
    }

    /**
     * There is no setException here, unlike the real class, so a failure goes only through
     * trySetException.
     */
    public boolean trySetException(Exception exception) {
        return task.trySet(null, exception);
    }
}
