/*
 * Runs on the UI thread after a Weibo post fails: it hides the loading indicator and shows a long
 * Weibo error toast.
 */
package com.privalia.tara.ui;

import android.widget.Toast;

import com.privalia.honeyside.R;

final class WeiboShareErrorRunnable implements Runnable {
    final WeiboShareCallback weiboCallback;

    WeiboShareErrorRunnable(WeiboShareCallback weiboCallback) {
        this.weiboCallback = weiboCallback;
    }

    @Override
    public void run() {
        weiboCallback.activity.hideLoading();
        Toast.makeText(weiboCallback.activity, weiboCallback.activity.getString(R.string.weibo_server_error), Toast.LENGTH_LONG).show();
    }
}
