/*
 * Turns image download progress into a percentage on the video screen's loading bar, so 512 of
 * 2048 gives 25. The bar is hidden once current reaches total.
 */
package com.privalia.tara.ui;

import android.view.View;

final class TimelineDetailVideoProgressListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener {
	final TimelineDetailVideoActivity activity;
	
	TimelineDetailVideoProgressListener(TimelineDetailVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onProgressUpdate(String imageUri, View view, int current, int total) {
		activity.loadingBar.setProgress(Math.round(100.0f * current / total));

		if(total==current){
            activity.loadingBar.setVisibility(View.GONE);
        }
	}
}
