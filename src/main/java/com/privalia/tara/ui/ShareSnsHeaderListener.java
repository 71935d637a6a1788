/*
 * Handles the share screen's header buttons. The left button shares to the selected networks, and
 * the right button either closes the screen or first shows the instagram layout.
 */
package com.privalia.tara.ui;

import android.view.View;

import com.privalia.honeyside.R;

final class ShareSnsHeaderListener implements android.view.View.OnClickListener {

	ShareSnsHeaderListener(ShareSNSActivity activity) {
		this.activity = activity;
	}

	@Override
	final public void onClick(View v) {
		switch(v.getId()) {
		case R.id.btnLeft:
			ShareSNSActivity.shareToSns(activity);
			break;
		case R.id.btnRight:
            // With images present, the first right click disables the three network buttons and
            // shows the instagram layout. A later click, or having no images, finishes the
            // activity.
            if (activity.instagramLayout.getVisibility() == View.VISIBLE || activity.imageList == null || activity.imageList.size() == 0) {
                activity.finish();
            } else {
                activity.facebookButton.setEnabled(false);
                activity.weiboButton.setEnabled(false);
                activity.twitterButton.setEnabled(false);
                activity.instagramLayout.setVisibility(View.VISIBLE);
            }
			break;
		}
	}

	final ShareSNSActivity activity;
}
