package com.sns.weibo.auth.session;

import android.content.Context;
import android.content.SharedPreferences;

import com.sina.weibo.sdk.a.a_2;

/**
 * Keeps the Weibo session of the last sign-in (its token and how long it lasts) on the device.
 */
public final class SessionCleaner {

	private SessionCleaner() {
	}

	public static void saveWeiboSession(Context context, a_2 token) {
		SharedPreferences.Editor editor = context.getSharedPreferences("weibo_session", Context.MODE_PRIVATE).edit();
		editor.putString("access_token", token.a);
		editor.putString("expires_in", token.expiresIn);
		editor.apply();
	}
}
