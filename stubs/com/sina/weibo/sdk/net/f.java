// Stand-in for the Weibo SDK (not served; a sign-in service): told how a request ended.
package com.sina.weibo.sdk.net;

import com.sina.weibo.sdk.exception.WeiboException;

public interface f {
	void a(String response);

	void a(WeiboException e);
}
