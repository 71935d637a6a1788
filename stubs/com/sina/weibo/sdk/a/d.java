// Stand-in for the Weibo SDK (not served; a sign-in service): told how a sign-in ended.
package com.sina.weibo.sdk.a;

import android.os.Bundle;

import com.sina.weibo.sdk.exception.WeiboException;

public interface d {
	/** The user cancelled. */
	void a();

	/** Signed in; the bundle holds the token. */
	void a(Bundle values);

	void a(WeiboException e);
}
