/*
 * Scrolls the scroll view of CommunityDetailVideoActivity back to its top edge each time it runs.
 */
package com.privalia.tara.ui;

import android.view.View;

final class VideoScrollTopRunnable implements Runnable {
	final CommunityDetailVideoActivity activity;
	
	VideoScrollTopRunnable(CommunityDetailVideoActivity activity) {
		this.activity = activity;
	}

	@Override
    public void run() {
        activity.scrollView.fullScroll(View.FOCUS_UP);
    }
}
