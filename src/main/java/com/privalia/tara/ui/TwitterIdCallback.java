/*
 * Reads the id from a Twitter JSON response and gives it, with the whole JSON, to the activity's
 * twitterListener; a null response or a missing id reports onError when a listener exists.
 */
package com.privalia.tara.ui;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

final class TwitterIdCallback extends com.androidquery.callback.AjaxCallback {
    final SnsBaseActivity activity;

    TwitterIdCallback(SnsBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callback(String url, Object result, com.androidquery.callback.AjaxStatus status) {
        JSONObject json = (JSONObject) result;
        if (json == null) {
            if (activity.twitterListener != null) {
                activity.twitterListener.onError();
            }
        } else {
            try {
                // getString throws when id is absent, sending control to the catch; a numeric id
                // comes back as text.
                String id = json.getString("id");
                // With no listener the id is dropped and only a log line records it.
                if (activity.twitterListener == null) {
                    Log.e("BaseSNSFragmentActivity", "twitter listener is not set");
                } else {
                    activity.twitterListener.onSuccess(id, json);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                if (activity.twitterListener != null) {
                    activity.twitterListener.onError();
                }
            }
        }
    }
}
