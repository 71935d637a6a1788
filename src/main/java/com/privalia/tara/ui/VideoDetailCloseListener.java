/*
 * Click handler that closes CommunityDetailVideoActivity by calling finish(); it keeps no state
 * besides that activity.
 */
package com.privalia.tara.ui;

import android.view.View;

final class VideoDetailCloseListener implements View.OnClickListener {
	final CommunityDetailVideoActivity activity;
	
	VideoDetailCloseListener(CommunityDetailVideoActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public void onClick(View v) {
        activity.finish();
    }
}
