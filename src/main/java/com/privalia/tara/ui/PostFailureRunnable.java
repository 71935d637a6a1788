/*
 * On the UI thread after a failed task, refreshes the activity if asked, then reports null to the
 * callback or, when there is none, shows a server-error toast.
 */
package com.privalia.tara.ui;

import android.widget.Toast;

import com.privalia.honeyside.R;

final class PostFailureRunnable
implements Runnable {
    final TaskContinuation owner;

    PostFailureRunnable(TaskContinuation owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (this.owner.refresh) {
            this.owner.activity.refresh();
        }
        if (this.owner.listener != null) {
            this.owner.listener.onResult(null);
        } else {
            Toast.makeText(this.owner.activity.getApplicationContext(), this.owner.activity.getString(R.string.twitter_server_error), Toast.LENGTH_LONG).show();
        }
    }
}
