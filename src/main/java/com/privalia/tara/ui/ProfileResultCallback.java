/*
 * When the callback reports any result, returns RESULT_OK with the activity's profileImageUrl
 * under "profile_url" and closes the profile photo screen.
 */
package com.privalia.tara.ui;

import android.app.Activity;
import android.content.Intent;

import com.privalia.tara.api.callback.Callback;

final class ProfileResultCallback implements Callback {

    final ProfilePhotoActivity activity;

    ProfileResultCallback(ProfilePhotoActivity theValue) {
        this.activity = theValue;
    }

    @Override
    public void onResult(Object pResult) {
        Intent data = new Intent();
        // The URL is read when the callback fires, so the field must already hold the updated
        // value at that point.
        data.putExtra("profile_url", activity.profileImageUrl);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
