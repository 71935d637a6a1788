/*
 * Toggles sharing to Facebook, Twitter or Weibo on the share screen, chosen by the clicked
 * button's id. Turning a network off clears its flag and restores the normal button image. Turning
 * Twitter or Weibo on needs a stored token; without one, a login starts instead.
 */
package com.privalia.tara.ui;

import android.view.View;

import com.privalia.honeyside.R;
import com.privalia.tara.util.AppPreferences;

final class ShareSnsButtonListener implements android.view.View.OnClickListener {

	ShareSnsButtonListener(ShareSNSActivity activity) {
		this.activity = activity;
	}

	@Override
	final public void onClick(View v) {
		switch(v.getId()) {
		case R.id.buttonFacebook:
			if (activity.shareFacebook) {
				activity.shareFacebook = false;
				activity.facebookButton.setBackgroundResource(R.drawable.btn_write_share_facebook_normal);
			} else {
				// Turning Facebook on never sets the flag here; it always goes through a check. An
				// admin sharing a timeline uses checkFacebookPublish, and every other case uses
				// checkFacebookPublishActions.
				if (activity.member.isAdmin() && activity.shareType.equalsIgnoreCase("timeline")) {
					activity.checkFacebookPublish();
				} else {
					activity.checkFacebookPublishActions();
				}
			}
			break;
		case R.id.buttonTwitter:
			// An empty stored token means no login yet, so the click starts a login instead of
			// toggling. The Weibo case below follows the same rule.
			if(AppPreferences.getTwitterAccessToken(activity.getApplicationContext()).length() > 0) {
				if (activity.shareTwitter) {
					activity.shareTwitter = false;
					activity.twitterButton.setBackgroundResource(R.drawable.btn_write_share_twitter_normal);
				} else {
					activity.shareTwitter = true;
					activity.twitterButton.setBackgroundResource(R.drawable.btn_write_share_twitter_live);
				}
			} else {
				activity.loginTwitter();
			}
			break;
		case R.id.buttonWeibo:
			if(AppPreferences.getWeiboAccessToken(activity.getApplicationContext()).length() > 0) {
				if (activity.shareWeibo) {
					activity.shareWeibo = false;
					activity.weiboButton.setBackgroundResource(R.drawable.btn_write_share_weibo_normal);
				} else {
					activity.shareWeibo = true;
					activity.weiboButton.setBackgroundResource(R.drawable.btn_write_share_weibo_live);
				}
			} else {
				activity.loginWeibo();
			}
			break;
		}
	}

	final ShareSNSActivity activity;
}
