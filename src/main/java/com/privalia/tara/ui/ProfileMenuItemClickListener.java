/*
 * Turns the tapped profile menu entry into an action by comparing its label with the activity's
 * string resources. Camera and gallery entries go to the activity's launchers, and save runs
 * SaveProfilePhotoTask on profileImageUrl. Facebook first downloads the image on a Bolts
 * background thread. Weibo and Twitter share at once when a stored access token is non-empty;
 * otherwise they register the activity's login callback and start the login. Instagram shares the
 * other member's image URL straight away.
 */
package com.privalia.tara.ui;

import android.content.DialogInterface;
import android.util.Log;

import bolts.Task;

import com.privalia.honeyside.R;
import com.privalia.tara.util.AppPreferences;

final class ProfileMenuItemClickListener implements DialogInterface.OnClickListener {

    final ProfileMenuClickListener owner;
    final String[] options;

    ProfileMenuItemClickListener(ProfileMenuClickListener theOwner, String[] theOptions) {
        this.owner = theOwner;
        this.options = theOptions;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int index) {

        // The index comes from the dialog and points into the same array that labelled its
        // entries.
        final String selected = options[index];

        // Matching labels instead of indexes keeps the dispatch correct when the Weibo entry is
        // left out and later entries shift. For example, with Weibo off, index 2 is Twitter.
        if (owner.activity.getString(R.string.take_a_picture).equals(selected)) {
            owner.activity.launchCamera();
        } else if (owner.activity.getString(R.string.pick_photo).equals(selected)) {
            owner.activity.launchGalleryPicker();
        } else if (owner.activity.getString(R.string.save_photo).equals(selected)) {
            new SaveProfilePhotoTask(owner.activity).execute(owner.activity.profileImageUrl);
        } else if (owner.activity.getString(R.string.share_to_facebook).equals(selected)) {
            // The bitmap download runs off the UI thread. ShareBackgroundCallable then posts the
            // Facebook share back to the UI thread.
            Task.callInBackground(new ShareBackgroundCallable(this));
        } else if (owner.activity.getString(R.string.share_to_weibo).equals(selected)) {
            if (owner.activity.otherMember == null) {
                Log.e("ProfilePhotoActivity", "mMember is no proprely set");
            } else if (AppPreferences.getWeiboAccessToken(owner.activity.getApplicationContext()).length() > 0) {
                owner.activity.shareWeibo("", owner.activity.otherMember.getProfileImageUrl(), owner.activity.currentMember, "profile", -1L, null, true);
            } else {
                owner.activity.registerWeiboLoginCallback();
                owner.activity.loginWeibo();
            }
        } else if (owner.activity.getString(R.string.share_to_twitter).equals(selected)) {
            if (owner.activity.otherMember == null) {
                Log.e("ProfilePhotoActivity", "mMember is no proprely set");
            } else if (AppPreferences.getTwitterAccessToken(owner.activity.getApplicationContext()).length() > 0) {
                owner.activity.shareTwitterImage("", owner.activity.otherMember.getProfileImageUrl(), "profile");
            } else {
                owner.activity.registerTwitterLoginCallback();
                owner.activity.loginTwitter();
            }
        } else if (owner.activity.getString(R.string.share_to_instagram).equals(selected)) {
            owner.activity.shareToInstagram(owner.activity.otherMember.getProfileImageUrl(), "");
        }
    }
}
