/*
 * Continuation for a bolts Task that moves the outcome to the UI thread by posting the success or
 * failure runnable; both runnables read this object's refresh and listener fields.
 */
package com.privalia.tara.ui;

import bolts.Continuation;
import bolts.Task;

import com.privalia.tara.api.callback.Callback;

final class TaskContinuation implements Continuation {
    final SnsBaseActivity activity;
    /**
     * When true, either runnable calls activity.refresh() before reporting.
     */
    final boolean refresh;
    final Callback listener;

    TaskContinuation(SnsBaseActivity activity, boolean refresh, Callback listener) {
        this.activity = activity;
        this.refresh = refresh;
        this.listener = listener;
    }

    @Override
    public final Object then(Task task) {
        // A faulted task takes the failure path.
        if (task.isCompleted() && !task.isFaulted()) {
            activity.runOnUiThread(new PostSuccessRunnable2(this));
        } else {
            activity.runOnUiThread(new PostFailureRunnable(this));
        }
        // Returns 0 as the continuation's result; the real outcome is reported by the posted
        // runnable.
        return 0;
    }
}
