/*
 * Handles a social login during photo sharing. On success it saves the returned user id as the
 * Twitter user id and starts sharing the current images.
 */
package com.privalia.tara.ui;

import org.json.JSONObject;

import com.privalia.tara.util.AppPreferences;

final class PhotoSaveCallback implements SnsUserListener {
    final PRDetailImageActivity activity;

    PhotoSaveCallback(PRDetailImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // nothing to do
    }

    @Override
    public void onSuccess(String userId, JSONObject obj) {
        // It acts only while the activity's isLoading flag is set. Start and error events are
        // ignored.
        if (activity.isLoading) {
            AppPreferences.setTwitterUserId(activity.getApplicationContext(), userId);
            PRDetailImageActivity.shareCurrentImages(activity);
        }
    }

    @Override
    public void onError() {
        // nothing to do
    }
}
