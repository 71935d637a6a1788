/*
 * A Weibo request callback for the share screen. A WeiboException cancels the Weibo task and posts
 * an error toast to the UI thread. A string response is parsed into shareSubject and marks the
 * task successful.
 */
package com.privalia.tara.ui;

import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.f;

final class ShareSnsWeiboRequestCallback implements f {

	ShareSnsWeiboRequestCallback(ShareSNSActivity activity) {
		this.activity = activity;
	}

	@Override
	final public void a(WeiboException result) {
		activity.weiboTask.onCancelled();
		activity.runOnUiThread(new ShareSnsWeiboErrorRunnable(this));
	}

	@Override
	final public void a(String response) {
		activity.shareSubject = activity.parseFacebookId(response);
		activity.weiboTask.success = true;
	}

	final ShareSNSActivity activity;
}
