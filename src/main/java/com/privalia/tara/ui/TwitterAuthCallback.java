/*
 * Receives the secret and token from the Twitter auth step. A null token shows a server-error
 * toast and reports onError; otherwise both are stored, twitterListener hears onStart, and an
 * authenticated request for account settings is handed to TwitterUserCallback, which continues the
 * chain.
 */
package com.privalia.tara.ui;

import android.app.Activity;
import android.widget.Toast;

import com.privalia.honeyside.R;
import com.privalia.tara.util.AppPreferences;

import org.json.JSONObject;

final class TwitterAuthCallback extends com.androidquery.a.b_2 {
    /**
     * Handed on through TwitterUserCallback as the callback for the final user lookup.
     */
    final com.androidquery.callback.AjaxCallback listener;
    final SnsBaseActivity activity;

    TwitterAuthCallback(SnsBaseActivity activity, Activity context, String key, String secret, com.androidquery.callback.AjaxCallback listener) {
        super(context, key, secret);
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Argument order is secret first, then token.
     */
    @Override
    protected final void a(String secret, String token) {
        // Only the token is checked; the secret is stored as given.
        if (token == null) {
            Toast.makeText(activity, activity.getString(R.string.twitter_server_error), Toast.LENGTH_LONG).show();
            if (activity.twitterListener != null) {
                activity.twitterListener.onError();
            }
        }
        else {
            AppPreferences.setTwitterAccessToken(activity, token);
            AppPreferences.setTwitterSecret(activity, secret);
            activity.twitterListener.onStart();
            ((com.androidquery.AQuery) activity.androidQuery.auth(activity.twitterAuth)).ajax("https://api.twitter.com/1.1/account/settings.json", JSONObject.class, new TwitterUserCallback(this));
        }
    }
}
