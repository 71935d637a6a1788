/*
 * Completes a Weibo share that was waiting for login.
 */
package com.privalia.tara.store.activity;

import com.privalia.tara.ui.WeiboListener;
import com.privalia.tara.util.AppPreferences;
import com.sina.weibo.sdk.auth.AccessTokenKeeper;

import org.json.JSONObject;

final class ProductMediaWeiboCallback implements WeiboListener {
	final StoreProductMediaActivity activity;

	ProductMediaWeiboCallback(StoreProductMediaActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onStart() {
	}

	@Override
	public final void onSuccess(com.sina.weibo.sdk.a.a_2 token, String userId, JSONObject json) {
		// Acts only when a share was requested before login. It stores the token's a value and the
		// user id in preferences, saves the token through AccessTokenKeeper, then runs the share
		// via runOnUiThread.
		if (this.activity.pendingWeiboShare) {
			AppPreferences.setWeiboAccessToken(this.activity.getApplicationContext(), token.a);
			AccessTokenKeeper.writeAccessToken(this.activity.getApplicationContext(), token);
			AppPreferences.setWeiboUserId(this.activity.getApplicationContext(), userId);
			this.activity.runOnUiThread(new ProductMediaWeiboRunnable(this));
		}
	}
}
