/*
 * Completes a Twitter share that was waiting for login. On success, if a share is pending, it
 * stores the user id and shares the currently shown media image. Start and error events do
 * nothing.
 */
package com.privalia.tara.store.activity;

import com.privalia.tara.ui.SnsUserListener;
import com.privalia.tara.util.AppPreferences;

import org.json.JSONObject;

final class ProductMediaShareCallback implements SnsUserListener {
	final StoreProductMediaActivity activity;

	ProductMediaShareCallback(StoreProductMediaActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onError() {
	}

	@Override
	public final void onStart() {
	}

	@Override
	public final void onSuccess(String userId, JSONObject json) {
		if (this.activity.pendingTwitterShare) {
			AppPreferences.setTwitterUserId(this.activity.getApplicationContext(), userId);
			this.activity.shareTwitterImage("", this.activity.mediaList.get(this.activity.currentIndex).getUrl(), "goods");
		}
	}
}
