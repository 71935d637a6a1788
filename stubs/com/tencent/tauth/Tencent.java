// Stand-in for the Tencent QQ SDK (not served; a sign-in service): sign-in ends at once in the
// listener's error call, so no token or open id is ever set.
package com.tencent.tauth;

import android.app.Activity;

public final class Tencent {
	/** The session: a.b holds the token. */
	public final Session a = new Session();

	public static final class Session {
		public final Token b = new Token();
	}

	public static final class Token {
		/** The access token. */
		public String b = "";
		/** When the token expires. */
		public long d;
	}

	private Tencent() {
	}

	public static Tencent createInstance(String appId, Activity activity) {
		return new Tencent();
	}

	/** The open id of the signed-in user. */
	public String b() {
		return "";
	}

	public void login(Activity activity, String scope, b_2 listener) {
		listener.a(new d(-1, "QQ sign-in is not available"));
	}
}
