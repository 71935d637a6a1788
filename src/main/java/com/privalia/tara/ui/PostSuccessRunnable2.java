/*
 * On the UI thread after a completed task, refreshes the activity if asked, then gives the
 * callback the activity's pendingId or, when there is no callback, shows a post-success toast.
 */
package com.privalia.tara.ui;

import android.widget.Toast;

import com.privalia.honeyside.R;

final class PostSuccessRunnable2
implements Runnable {
    private final TaskContinuation owner;

    PostSuccessRunnable2(TaskContinuation owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (this.owner.refresh) {
            this.owner.activity.refresh();
        }
        if (this.owner.listener != null) {
            this.owner.listener.onResult(this.owner.activity.pendingId);
        } else {
            Toast.makeText(this.owner.activity.getApplicationContext(), this.owner.activity.getString(R.string.sns_post_success), Toast.LENGTH_LONG).show();
        }
    }
}
