/*
 * Relays Weibo request results to the UI thread. Any string response counts as success and posts
 * PostSuccessRunnable, while a WeiboException is printed and posts PostErrorRunnable. Both
 * runnables read closeOnSuccess and activity from this listener.
 */
package com.privalia.tara.ui;

import com.sina.weibo.sdk.exception.WeiboException;

final class WeiboPostListener implements com.sina.weibo.sdk.net.f {
    final boolean closeOnSuccess;
    final SnsBaseActivity activity;

    WeiboPostListener(SnsBaseActivity activity, boolean closeOnSuccess) {
        this.activity = activity;
        this.closeOnSuccess = closeOnSuccess;
    }

    public final void a(String response) {
        activity.runOnUiThread(new PostSuccessRunnable(this));
    }

    public final void a(WeiboException e) {
        e.printStackTrace();
        activity.runOnUiThread(new PostErrorRunnable(this));
    }
}
