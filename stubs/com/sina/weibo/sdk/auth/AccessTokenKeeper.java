// Stand-in for the Weibo SDK's token keeper (not served; a sign-in service): keeps the access
// token in the app's SharedPreferences.
package com.sina.weibo.sdk.auth;

import android.content.Context;

import com.sina.weibo.sdk.a.a_2;

public final class AccessTokenKeeper {

	private static final String PREFERENCES = "weibo_access_token";

	private AccessTokenKeeper() {
	}

	public static void writeAccessToken(Context context, a_2 token) {
		if (context == null || token == null) {
			return;
		}
		context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
				.putString("access_token", token.a).putString("expires_in", token.expiresIn).apply();
	}

	public static void clear(Context context) {
		if (context != null) {
			context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().clear().apply();
		}
	}
}
