/*
 * Shows a long Weibo server-error toast. The Weibo request callback posts it to the UI thread when
 * a request fails.
 */
package com.privalia.tara.ui;

import android.widget.Toast;

import com.privalia.honeyside.R;

final class ShareSnsWeiboErrorRunnable implements Runnable {

	ShareSnsWeiboErrorRunnable(ShareSnsWeiboRequestCallback callback) {
		this.callback = callback;
	}

	@Override
	final public void run() {
		Toast.makeText(callback.activity.getApplicationContext(), callback.activity.getString(R.string.weibo_server_error), Toast.LENGTH_LONG).show();
	}

	final ShareSnsWeiboRequestCallback callback;
}
