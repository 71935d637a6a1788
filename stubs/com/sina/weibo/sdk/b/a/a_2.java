// Stand-in for the Weibo SDK (not served): the account API.
package com.sina.weibo.sdk.b.a;

import com.sina.weibo.sdk.net.f;

public final class a_2 extends Api {
	public a_2(com.sina.weibo.sdk.a.a_2 token) {
		super(token);
	}

	/** Asks for the signed-in account's uid. */
	public void a(f listener) {
		unavailable(listener);
	}
}
