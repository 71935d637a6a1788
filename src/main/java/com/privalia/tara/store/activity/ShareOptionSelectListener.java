/*
 * Acts on the option picked in the share menu for the current media item: save to gallery, or
 * share to Facebook, Weibo, Twitter or Instagram. Weibo and Twitter share at once when a token is
 * stored. Otherwise they set a pending flag and start login, and the login callbacks finish the
 * share.
 */
package com.privalia.tara.store.activity;

import android.content.DialogInterface;

import com.privalia.honeyside.R;
import com.privalia.tara.util.AppPreferences;

final class ShareOptionSelectListener implements DialogInterface.OnClickListener {
	final ShareOptionsClickListener parent;
	final String[] options;

	ShareOptionSelectListener(ShareOptionsClickListener parent, String[] options) {
		this.parent = parent;
		this.options = options;
	}

	@Override
	public final void onClick(DialogInterface dialog, int i) {
		// Options are matched by label rather than index, because the Weibo entry is listed only
		// when enabled, which shifts the indexes after it.
		String title = this.options[i];
		if (this.parent.activity.getString(R.string.save_photo).equals(title)) {
			StoreProductMediaActivity activity = this.parent.activity;
			new SavePhotoTask(activity, (byte) 0).execute(new String[]{activity.mediaList.get(activity.currentIndex).getUrl()});
		} else if (this.parent.activity.getString(R.string.share_to_facebook).equals(title)) {
			this.parent.activity.shareToFacebook(StoreProductMediaActivity.buildFacebookIntent(this.parent.activity.mediaList.get(this.parent.activity.currentIndex).getUrl()));
		} else if (this.parent.activity.getString(R.string.share_to_weibo).equals(title)) {
			// A non-empty stored token means a Weibo login already exists, so the share goes
			// straight out.
			if (AppPreferences.getWeiboAccessToken(this.parent.activity.getApplicationContext()).length() > 0) {
				this.parent.activity.shareWeibo("", this.parent.activity.mediaList.get(this.parent.activity.currentIndex).getUrl(), null, "goods", -1L, this.parent.activity.shareCallback, false);
			} else {
				// Set before login so that ProductMediaWeiboCallback knows to share once login
				// succeeds.
				this.parent.activity.pendingWeiboShare = true;
				this.parent.activity.loginWeibo();
			}
		} else if (this.parent.activity.getString(R.string.share_to_twitter).equals(title)) {
			if (AppPreferences.getTwitterAccessToken(this.parent.activity.getApplicationContext()).length() > 0) {
				this.parent.activity.shareTwitterImage("", this.parent.activity.mediaList.get(this.parent.activity.currentIndex).getUrl(), "goods");
			} else {
				// Read by ProductMediaShareCallback, which shares the image once Twitter login
				// succeeds.
				this.parent.activity.pendingTwitterShare = true;
				this.parent.activity.loginTwitter();
			}
		} else if (this.parent.activity.getString(R.string.share_to_instagram).equals(title)) {
			this.parent.activity.shareToInstagram(this.parent.activity.mediaList.get(this.parent.activity.currentIndex).getUrl(), "");
		}
	}
}
