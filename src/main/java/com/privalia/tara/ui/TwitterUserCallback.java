package com.privalia.tara.ui;

import com.privalia.tara.util.AppPreferences;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Second step of the sign-in chain: reads the screen name, then requests the full user record.
 */
final class TwitterUserCallback extends com.androidquery.b.c {
    final TwitterAuthCallback owner;

    TwitterUserCallback(TwitterAuthCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void a(String url, Object result, com.androidquery.b.d status) {
        JSONObject json = (JSONObject) result;
        if (json == null) {
            if (owner.activity.twitterListener != null) {
                owner.activity.twitterListener.onError();
            }
        } else {
            try {
                // The screen name is saved before the follow-up request, so it is kept even if
                // that request fails.
                AppPreferences.setTwitterScreenName(owner.activity, json.getString("screen_name"));
                String userUrl = "https://api.twitter.com/1.1/users/show.json?screen_name=" + json.getString("screen_name");
                ((com.androidquery.a_2) owner.activity.androidQuery.a(owner.activity.twitterAuth)).a(userUrl, JSONObject.class, owner.listener);
            } catch (JSONException e) {
                e.printStackTrace();
                if (owner.activity.twitterListener != null) {
                    owner.activity.twitterListener.onError();
                }
            }
        }
    }
}
