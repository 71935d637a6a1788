/*
 * Requests intro images sized to the stored window dimensions. The reply goes to
 * IntroImageResponseListener, and network failures go to IntroImageRetryListener, which calls
 * loadIntroImages again.
 */
package com.privalia.tara.api;

import android.content.Context;

import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.data.IntroImgData;
import com.privalia.tara.network2.ApiJsonRequest;
import com.privalia.tara.network2.RequestFactory;
import com.privalia.tara.util.AppPreferences;

public final class IntroImageApi extends BaseCommentRequester {

	public IntroImageApi(Context context) {
		super(context);
	}

	/**
	 * Get intro images
	 * */
	public final void loadIntroImages(Callback<IntroImgData> callback,
			Response.ErrorListener errorListener) {

		// IntroImageRetryListener calls this method again, so this cancel also runs on every
		// retry.
		requestQueue.cancelAll(this);

		IntroImageResponseListener responseListener = new IntroImageResponseListener(
				this, errorListener, callback);

		// For a 1080 by 1920 window the path is intro/imgs/A.json?w=1080&h=1920.
		String url = String.format("intro/imgs/A.json?w=%d&h=%d",
				AppPreferences.getWindowWidth(context),
				AppPreferences.getWindowHeight(context));

		// The returned instance is discarded, and newRequest below is called statically.
		RequestFactory.getInstance();
		ApiJsonRequest request = RequestFactory
				.newRequest(
						false,
						null,
						Method.GET,
						url,
						null,
						null,
						responseListener,
						new IntroImageRetryListener(this, errorListener,
								callback), this);

		requestQueue.add(request);
	}
}
