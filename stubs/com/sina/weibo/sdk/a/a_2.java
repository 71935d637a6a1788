// Stand-in for the Weibo SDK (not served; a sign-in service): an access token.
package com.sina.weibo.sdk.a;

import android.text.TextUtils;

public final class a_2 {
	/** The access token. */
	public final String a;
	public final String expiresIn;

	public a_2(String token, String expiresIn) {
		this.a = token;
		this.expiresIn = expiresIn;
	}

	/** Whether the token can be used. */
	public boolean a() {
		return !TextUtils.isEmpty(a);
	}
}
