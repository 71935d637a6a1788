/*
 * Shows a Weibo SDK error as a long toast with its message, then reports weiboListener.onStart;
 * WeiboAccountCallback posts it to the UI thread.
 */
package com.privalia.tara.ui;

import android.widget.Toast;

import com.sina.weibo.sdk.exception.WeiboException;

final class WeiboErrorRunnable implements Runnable {
    private final WeiboException error;
    private final WeiboAccountCallback owner;

    WeiboErrorRunnable(WeiboAccountCallback owner, WeiboException error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public final void run() {
        Toast.makeText(owner.owner.activity.getApplicationContext(), "Auth exception : " + error.getMessage(), Toast.LENGTH_LONG).show();
        owner.owner.activity.weiboListener.onStart();
    }
}
