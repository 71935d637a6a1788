// Stand-in for the Weibo SDK (not served): the status API.
package com.sina.weibo.sdk.b.a;

import com.sina.weibo.sdk.net.f;

public final class b_2 extends Api {
	public b_2(com.sina.weibo.sdk.a.a_2 token) {
		super(token);
	}

	/** Posts a text status at a place. */
	public void a(String text, String latitude, String longitude, f listener) {
		unavailable(listener);
	}

	/** Posts a status with an image file at a place. */
	public void a(String text, String imagePath, String latitude, String longitude, f listener) {
		unavailable(listener);
	}
}
