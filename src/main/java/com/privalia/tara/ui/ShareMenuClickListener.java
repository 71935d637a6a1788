/*
 * Handles a tap in the detail's option dialog by comparing the chosen label with each entry's
 * string resource, so items must hold those exact strings, in any order. The Facebook, Weibo and
 * Twitter entries check for a stored token first, then either share at once or start that
 * network's sign-in on the activity. Instagram shares the media on screen with the item's text,
 * and edit and delete are passed to the activity.
 */
package com.privalia.tara.ui;

import android.content.DialogInterface;

import com.facebook.AccessToken;
import com.privalia.honeyside.R;
import com.privalia.tara.util.AppPreferences;

/**
 * The detail's option menu: save the photo, share to a network (signing in first where needed),
 * and for hosts edit or delete the item.
 */
final class ShareMenuClickListener implements DialogInterface.OnClickListener {
	final BaseDetailActivity activity;
	final String[] items;

	ShareMenuClickListener(BaseDetailActivity activity, String[] items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// which is an index into items, the same array the dialog was built from.
		String selected = items[which];
		if (activity.getString(R.string.save_photo).equals(selected)) {
			activity.downloadAudio();
		} else if (activity.getString(R.string.share_to_facebook).equals(selected)) {
			if (AccessToken.getCurrentAccessToken() != null) {
				// With a current Facebook token, sign-in is skipped by reporting success straight
				// to snsListener, with null as the result.
				activity.snsListener.onSuccess("facebook", null);
			} else {
				activity.loginFacebook();
			}
		} else if (activity.getString(R.string.share_to_weibo).equals(selected)) {
			// An empty stored token counts as signed out, so the tap starts the Weibo sign-in
			// instead of the share.
			if (AppPreferences.getWeiboAccessToken(activity).length() > 0) {
				activity.shareTimelineWithImageUrl();
			} else {
				activity.loginWeibo();
			}
		} else if (activity.getString(R.string.share_to_twitter).equals(selected)) {
			if (AppPreferences.getTwitterAccessToken(activity).length() > 0) {
				activity.shareTimelineWithImageList();
			} else {
				activity.loginTwitter();
			}
		} else if (activity.getString(R.string.share_to_instagram).equals(selected)) {
			// The URL is that of the media at getCurrentMediaIndex, so the picture shared is the
			// one showing; for example, index 2 of a three-picture item.
			activity.shareToInstagram(activity.timeline.getMediaUrl().get(activity.getCurrentMediaIndex()).url, activity.timeline.getContents());
		} else if (activity.getString(R.string.modify).equals(selected)) {
			activity.editContents();
		} else if (activity.getString(R.string.del).equals(selected)) {
			activity.deleteTimeline();
		}
	}
}
