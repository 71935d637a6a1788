/*
 * Sends the two outcomes of a Weibo request to the UI thread. A response string goes to the
 * success runnable, and an exception goes to the error runnable.
 */
package com.privalia.tara.ui;

import com.sina.weibo.sdk.exception.WeiboException;

final class WeiboShareCallback implements com.sina.weibo.sdk.net.f {
    final PRDetailImageActivity activity;

    WeiboShareCallback(PRDetailImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String response) {
        activity.runOnUiThread(new WeiboShareSuccessRunnable(this, response));
    }

    @Override
    public void a(WeiboException error) {
        activity.runOnUiThread(new WeiboShareErrorRunnable(this));
    }
}
