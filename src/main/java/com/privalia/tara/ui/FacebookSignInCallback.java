/*
 * Serves as both the login callback and the callback of the Graph "me" request it starts, so one
 * object carries the sign-in from login through to the user's data. snsListener is checked at
 * every step and may be null.
 */
package com.privalia.tara.ui;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginResult;

import org.json.JSONObject;

/**
 * Ends a Facebook sign-in: asks for the signed-in user and hands it to snsListener.
 */
final class FacebookSignInCallback implements FacebookCallback<LoginResult>, GraphRequest.GraphJSONObjectCallback {
	final SnsBaseActivity activity;

	FacebookSignInCallback(SnsBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(LoginResult result) {
		if (activity.snsListener != null) {
			activity.snsListener.onStart();
		}
		// Runs asynchronously; onCompleted below receives its answer.
		GraphRequest.newMeRequest(result.getAccessToken(), this).executeAsync();
	}

	@Override
	public void onCompleted(JSONObject user, GraphResponse response) {
		if (activity.snsListener == null) {
			return;
		}
		// A null user object counts as an error; otherwise the user goes on tagged "facebook".
		if (user == null) {
			activity.snsListener.onError();
		} else {
			activity.snsListener.onSuccess("facebook", user);
		}
	}

	@Override
	public void onCancel() {
		if (activity.snsListener != null) {
			activity.snsListener.onCancel();
		}
	}

	@Override
	public void onError(FacebookException error) {
		if (activity.snsListener != null) {
			activity.snsListener.onError();
		}
	}
}
