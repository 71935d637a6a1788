/*
 * Runs on the UI thread after a Weibo login on the share screen. It persists the token in
 * preferences and through AccessTokenKeeper, stores the user id, then turns Weibo sharing on with
 * the live button image.
 */
package com.privalia.tara.ui;

import com.privalia.honeyside.R;
import com.privalia.tara.util.AppPreferences;
import com.sina.weibo.sdk.a.a_2;
import com.sina.weibo.sdk.auth.AccessTokenKeeper;

final class ShareSnsWeiboLoginRunnable implements Runnable {

	final a_2 weiboToken;
	/**
	 * Holds the Weibo user id passed to the constructor.
	 */
	final String text;

	ShareSnsWeiboLoginRunnable(ShareSnsWeiboCallback outer, a_2 token, String weiboId) {
		this.outer = outer;
		this.weiboToken = token;
		this.text = weiboId;
	}

	@Override
	final public void run() {
		AppPreferences.setWeiboAccessToken(outer.activity.getApplicationContext(), weiboToken.a);
		AccessTokenKeeper.writeAccessToken(outer.activity.getApplicationContext(), weiboToken);
		AppPreferences.setWeiboUserId(outer.activity.getApplicationContext(), text);
		outer.activity.shareWeibo = true;
		outer.activity.weiboButton.setBackgroundResource(R.drawable.btn_write_share_weibo_live);
	}

	final ShareSnsWeiboCallback outer;
}
