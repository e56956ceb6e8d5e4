// Plain stand-in for Google Play services Tasks (not served; needed by the Firebase Remote Config stand-in): only the members the project calls.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

/**
 * The result of an asynchronous operation. The stand-in's tasks are complete from the start;
 * listeners still run later on the main thread, as the real ones do.
 */
public class Task<TResult> {
    private final TResult result;
    private final Exception exception;

    private Task(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    /** A task completed with the result (the stand-in's Tasks.forResult). */
    public static <TResult> Task<TResult> forResult(TResult result) {
        return new Task<>(result, null);
    }

    public boolean isComplete() {
        return true;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public TResult getResult() {
        if (exception != null) {
            throw new IllegalStateException(exception);
        }
        return result;
    }

    public Exception getException() {
        return exception;
    }

    public Task<TResult> addOnCompleteListener(final OnCompleteListener<TResult> listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(Task.this);
            }
        });
        return this;
    }
}
