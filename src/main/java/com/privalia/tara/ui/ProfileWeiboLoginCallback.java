/*
 * After a successful Weibo login, and only while the activity's isRefreshing flag is set, stores
 * the token in AppPreferences and AccessTokenKeeper along with the Weibo user id. It then posts
 * the share of the other member's profile image to the UI thread through WeiboLoginUiRunnable.
 */
package com.privalia.tara.ui;

import com.privalia.tara.util.AppPreferences;
import com.sina.weibo.sdk.a.a_2;
import com.sina.weibo.sdk.auth.AccessTokenKeeper;

import org.json.JSONObject;

final class ProfileWeiboLoginCallback implements WeiboListener {

    final ProfilePhotoActivity activity;

    ProfileWeiboLoginCallback(ProfilePhotoActivity theValue) {
        this.activity = theValue;
    }

    @Override
    public void onSuccess(a_2 weiboToken, String weiboId, JSONObject userData) {
        if (activity.isRefreshing) {
            // All three stores are written before the share is posted, so they are in place when
            // the share runs.
            AppPreferences.setWeiboAccessToken(activity.getApplicationContext(), weiboToken.a);
            AccessTokenKeeper.writeAccessToken(activity.getApplicationContext(), weiboToken);
            AppPreferences.setWeiboUserId(activity.getApplicationContext(), weiboId);

            // runOnUiThread runs the share immediately if the caller is already on the UI thread,
            // and otherwise queues it there.
            activity.runOnUiThread(new WeiboLoginUiRunnable(this));
        }
    }

    @Override
    public void onStart() {

    }
}
