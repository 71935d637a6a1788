// Stand-in for the Weibo SDK (not served; a sign-in service): sign-in ends at once in the
// listener's error call.
package com.sina.weibo.sdk.a;

import android.content.Context;

import com.sina.weibo.sdk.exception.WeiboException;

public final class WeiboAuth {
	public WeiboAuth(Context context, String appKey) {
	}

	public void authorize(d listener) {
		listener.a(new WeiboException("Weibo sign-in is not available"));
	}
}
