/*
 * Middle step of the Twitter chain: takes the account settings JSON, stores the screen name, and
 * requests that user's profile with the listener TwitterAuthCallback kept, so the profile reply
 * goes there.
 */
package com.privalia.tara.ui;

import com.privalia.tara.util.AppPreferences;

import org.json.JSONException;
import org.json.JSONObject;

final class TwitterUserCallback extends com.androidquery.callback.AjaxCallback {
    final TwitterAuthCallback owner;

    TwitterUserCallback(TwitterAuthCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void callback(String url, Object result, com.androidquery.callback.AjaxStatus status) {
        JSONObject json = (JSONObject) result;
        if (json == null) {
            if (owner.activity.twitterListener != null) {
                owner.activity.twitterListener.onError();
            }
        } else {
            try {
                // The screen name is saved before the lookup, so it stays stored even if the later
                // request fails.
                AppPreferences.setTwitterScreenName(owner.activity, json.getString("screen_name"));
                String userUrl = "https://api.twitter.com/1.1/users/show.json?screen_name=" + json.getString("screen_name");
                ((com.androidquery.AQuery) owner.activity.androidQuery.auth(owner.activity.twitterAuth)).ajax(userUrl, JSONObject.class, owner.listener);
            } catch (JSONException e) {
                // A missing screen_name ends the chain with onError.
                e.printStackTrace();
                if (owner.activity.twitterListener != null) {
                    owner.activity.twitterListener.onError();
                }
            }
        }
    }
}
