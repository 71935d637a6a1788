/*
 * Handles the Facebook login result on the share screen and reports it to the activity's
 * facebookTask. Success marks the task successful, and cancel cancels it.
 */
package com.privalia.tara.ui;

import com.facebook.AccessToken;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;

final class ShareSnsFacebookLoginCallback implements FacebookCallback<Object> {

	ShareSnsFacebookLoginCallback(ShareSNSActivity activity) {
		this.activity = activity;
	}

	@Override
	final public void onCancel() {
		activity.facebookTask.onCancelled();
	}

	@Override
	final public void onError(FacebookException result) {
		// An authorization failure while a token is still present logs out, clears the current
		// token and retries the publish-permission check. Any other error cancels the task.
		if ((result instanceof FacebookAuthorizationException) && (AccessToken.getCurrentAccessToken() != null)) {
			LoginManager.getInstance().logOut();
			AccessToken.setCurrentAccessToken(null);
			activity.checkFacebookPublishActions();
		} else {
			activity.facebookTask.onCancelled();
		}
	}

	@Override
	final public void onSuccess(Object result) {
		activity.facebookTask.success = true;
	}

	final ShareSNSActivity activity;
}
