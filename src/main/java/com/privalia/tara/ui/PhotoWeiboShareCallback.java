/*
 * Handles a successful Weibo login during photo sharing. It saves the access token and user id in
 * the app preferences and in the SDK's token keeper, then shares the current image on the UI
 * thread.
 */
package com.privalia.tara.ui;

import org.json.JSONObject;

import com.sina.weibo.sdk.auth.AccessTokenKeeper;
import com.privalia.tara.util.AppPreferences;

final class PhotoWeiboShareCallback implements WeiboListener {
    final PRDetailImageActivity activity;

    PhotoWeiboShareCallback(PRDetailImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // nothing to do
    }

    @Override
    public void onSuccess(com.sina.weibo.sdk.a.a_2 accessToken, String userId, JSONObject obj) {
        // It acts only while isRefreshing is set. The share goes through runOnUiThread, so it runs
        // on the UI thread whichever thread delivers this callback.
        if (activity.isRefreshing) {
            AppPreferences.setWeiboAccessToken(activity.getApplicationContext(), accessToken.a);
            AccessTokenKeeper.writeAccessToken(activity.getApplicationContext(), accessToken);
            AppPreferences.setWeiboUserId(activity.getApplicationContext(), userId);
            activity.runOnUiThread(new PhotoWeiboShareUiRunnable(this));
        }
    }
}
