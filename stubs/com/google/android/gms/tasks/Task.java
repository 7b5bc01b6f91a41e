// Stand-in for Play services' tasks Task: a result its producer completes later; success listeners are told on the main thread.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike Play services' Task, this one cannot fail or be cancelled and has no getResult.
 */
public final class Task<TResult> {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<OnSuccessListener<? super TResult>> successListeners = new ArrayList<OnSuccessListener<? super TResult>>();
    private boolean complete;
    private TResult result;

    /** Completes the task with its producer's result and tells the listeners waiting for it. */
    public void setResult(TResult result) {
        List<OnSuccessListener<? super TResult>> waiting;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            this.result = result;
            waiting = new ArrayList<OnSuccessListener<? super TResult>>(successListeners);
            successListeners.clear();
        }
        for (OnSuccessListener<? super TResult> listener : waiting) {
            post(listener, result);
        }
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    /** Adds a success listener; it is told at once (on the main thread) when the task is already complete. */
    public Task<TResult> a(OnSuccessListener<? super TResult> listener) {
        synchronized (this) {
            if (!complete) {
                successListeners.add(listener);
                return this;
            }
        }
        post(listener, result);
        return this;
    }

    private void post(final OnSuccessListener<? super TResult> listener, final TResult value) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(value);
            }
        });
    }
}
