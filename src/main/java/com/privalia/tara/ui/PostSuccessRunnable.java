/*
 * WeiboPostListener posts this to the UI thread after a Weibo post succeeds. It hides the loading
 * indicator only when closeOnSuccess is set, then shows a long post-success toast.
 */
package com.privalia.tara.ui;

import android.widget.Toast;

import com.privalia.honeyside.R;

final class PostSuccessRunnable implements Runnable {
    final WeiboPostListener listener;

    PostSuccessRunnable(WeiboPostListener listener) {
        this.listener = listener;
    }

    public final void run() {
        if (listener.closeOnSuccess) {
            listener.activity.hideLoading();
        }
        Toast.makeText(listener.activity, listener.activity.getString(R.string.sns_post_success), Toast.LENGTH_LONG).show();
    }
}
