/*
 * On a successful SNS login while the activity's isLoading flag is set, stores the returned id as
 * the Twitter user id and shares the other member's profile image URL. The start and error events
 * are ignored.
 */
package com.privalia.tara.ui;

import com.privalia.tara.util.AppPreferences;

import org.json.JSONObject;

final class ProfileSinaLoginCallback implements SnsUserListener {

    final ProfilePhotoActivity activity;

    ProfileSinaLoginCallback(ProfilePhotoActivity theValue) {
        this.activity = theValue;
    }

    @Override
    public void onSuccess(String id, JSONObject userData) {
        // If isLoading is false at that moment, the login result is dropped and nothing is stored
        // or shared.
        if (activity.isLoading) {
            AppPreferences.setTwitterUserId(activity.getApplicationContext(), id);
            activity.shareTwitterImage("", activity.otherMember.getProfileImageUrl(), "profile");
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onError() {

    }
}
