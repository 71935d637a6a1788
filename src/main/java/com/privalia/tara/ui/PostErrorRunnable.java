/*
 * WeiboPostListener posts this to the UI thread when a Weibo post fails. It hides the loading
 * indicator only if the listener's closeOnSuccess flag is set, then shows a long server-error
 * toast.
 */
package com.privalia.tara.ui;

import android.widget.Toast;

import com.privalia.honeyside.R;

final class PostErrorRunnable implements Runnable {
    final WeiboPostListener listener;

    PostErrorRunnable(WeiboPostListener listener) {
        this.listener = listener;
    }

    public final void run() {
        if (listener.closeOnSuccess) {
            listener.activity.hideLoading();
        }
        Toast.makeText(listener.activity, listener.activity.getString(R.string.weibo_server_error), Toast.LENGTH_LONG).show();
    }
}
