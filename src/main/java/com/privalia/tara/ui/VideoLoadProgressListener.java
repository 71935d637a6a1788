/*
 * Reports image download progress to the video screen's loading bar as a percentage, and hides the
 * bar once current reaches total.
 */
package com.privalia.tara.ui;

import android.view.View;

final class VideoLoadProgressListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener {
	final CommunityDetailVideoActivity activity;
	
	VideoLoadProgressListener(CommunityDetailVideoActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public void onProgressUpdate(String imageUri, View view, int current, int total) {
        // Example: 512 of 2048 gives round(25.0) = 25. Float math keeps the fraction until
        // rounding, so it is not truncated early.
        activity.loadingBar.setProgress(Math.round(100.0f * current / total));
        if (total == current) {
            // cacheing is complete, hide the progress indicator
        	activity.loadingBar.setVisibility(View.GONE);
        }
    }
}
