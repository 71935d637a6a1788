// Stand-in for the Weibo SDK (not served): the user API.
package com.sina.weibo.sdk.b.a;

import com.sina.weibo.sdk.net.f;

public final class c extends Api {
	public c(com.sina.weibo.sdk.a.a_2 token) {
		super(token);
	}

	/** Asks for a user's profile. */
	public void a(long uid, f listener) {
		unavailable(listener);
	}
}
