// Stand-in for AQuery's Twitter sign-in handle (not in the served android-query 0.25.9; Twitter's
// sign-in cannot be reached from here): authenticating ends at once with no token.
package com.androidquery.a;

import android.app.Activity;

import com.androidquery.auth.AccountHandle;
import com.androidquery.callback.AbstractAjaxCallback;
import com.androidquery.callback.AjaxStatus;

public abstract class b_2 extends AccountHandle {
	protected final Activity activity;
	private String token;

	protected b_2(Activity activity, String consumerKey, String consumerSecret) {
		this.activity = activity;
	}

	/** Told how sign-in ended; a null token means it failed. */
	protected abstract void a(String secret, String token);

	/** Starts the sign-in; it ends with no token. */
	public void authenticate(boolean refreshToken) {
		auth();
	}

	@Override
	protected void auth() {
		a(null, null);
	}

	@Override
	public boolean authenticated() {
		// token is never assigned, so this stays false; a real handle turns true after sign-in.
		return token != null;
	}

	@Override
	public boolean expired(AbstractAjaxCallback<?, ?> callback, AjaxStatus status) {
		return false;
	}

	@Override
	public boolean reauth(AbstractAjaxCallback<?, ?> callback) {
		return false;
	}
}
