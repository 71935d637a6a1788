/*
 * A Weibo login listener for the share screen. It passes the token and id of a successful login to
 * a runnable on the UI thread, where the button image changes; start does nothing.
 */
package com.privalia.tara.ui;

import com.sina.weibo.sdk.a.a_2;

import org.json.JSONObject;

final class ShareSnsWeiboCallback implements WeiboListener {

	ShareSnsWeiboCallback(ShareSNSActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onStart() {
	}

    @Override
    public final void onSuccess(a_2 token, String id, JSONObject content) {
        activity.runOnUiThread(new ShareSnsWeiboLoginRunnable(this, token, id));
    }

	final ShareSNSActivity activity;
}
