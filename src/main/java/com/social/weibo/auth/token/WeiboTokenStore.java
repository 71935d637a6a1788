package com.social.weibo.auth.token;

import android.content.Context;

import com.sina.weibo.sdk.a.a_2;

/**
 * Keeps the Weibo sign-in token between starts, and forgets it at log-out.
 */
public final class WeiboTokenStore {

	private static final String PREFERENCES = "weibo_token";

	private WeiboTokenStore() {
	}

	public static void save(Context context, a_2 token) {
		if (context == null || token == null) {
			return;
		}
		context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
				.putString("access_token", token.a).putString("expires_in", token.expiresIn).apply();
	}

	public static void clear(Context context) {
		context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().clear().apply();
	}
}
