// Stand-in for the Weibo SDK (not served; Weibo's servers cannot be reached): every request ends
// in the listener's error call.
package com.sina.weibo.sdk.b.a;

import com.sina.weibo.sdk.a.a_2;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.f;

abstract class Api {
	final a_2 token;

	Api(a_2 token) {
		this.token = token;
	}

	static void unavailable(f listener) {
		listener.a(new WeiboException("Weibo is not available"));
	}
}
