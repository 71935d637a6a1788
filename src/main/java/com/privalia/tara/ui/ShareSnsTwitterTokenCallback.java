/*
 * Receives a share URL as a string. A non-empty URL is stored and marks the Twitter task
 * successful, while null or empty cancels it. Loading is hidden in both cases.
 */
package com.privalia.tara.ui;

import com.privalia.tara.api.callback.Callback;

final class ShareSnsTwitterTokenCallback implements Callback {

	ShareSnsTwitterTokenCallback(ShareSNSActivity activity) {
		this.activity = activity;
	}

	@Override
	final public void onResult(Object result) {
		String url = (String)result;
		activity.hideLoading();
		if (url != null && url.length() > 0) {
			activity.shareUrl = url;
			activity.twitterTask.success = true;
		} else {
			activity.twitterTask.onCancelled();
		}
	}

	final ShareSNSActivity activity;
}
