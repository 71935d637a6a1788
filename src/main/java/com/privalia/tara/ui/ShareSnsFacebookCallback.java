/*
 * A Facebook result listener for the share screen. Success records the user id and turns Facebook
 * sharing on with the live button image. Error only hides loading, and start and cancel do
 * nothing.
 */
package com.privalia.tara.ui;

import com.privalia.honeyside.R;
import com.privalia.tara.util.AppPreferences;

import org.json.JSONObject;

final class ShareSnsFacebookCallback implements SnsCallback {

	ShareSnsFacebookCallback(ShareSNSActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onStart() {
	}

	@Override
	public final void onSuccess(String id, JSONObject data) {
		AppPreferences.setFacebookUserId(activity.getApplicationContext(), id);
		activity.shareFacebook = true;
		activity.facebookButton.setBackgroundResource(R.drawable.btn_write_share_facebook_live);
	}

	@Override
	public final void onError() {
		activity.hideLoading();
	}

	final ShareSNSActivity activity;

	@Override
	public final void onCancel() {
	}
}
