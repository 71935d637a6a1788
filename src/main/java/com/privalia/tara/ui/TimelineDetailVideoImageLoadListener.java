/*
 * Ties the video screen's loading bar to an image load. The bar is reset to 0 and shown when
 * loading starts, and hidden when the load completes, fails or is cancelled. Each override calls
 * the base SimpleImageLoadingListener first.
 */
package com.privalia.tara.ui;

import android.graphics.Bitmap;
import android.view.View;

import com.privalia.tara.data.AppContext;
import com.nostra13.universalimageloader.core.assist.FailReason;

final class TimelineDetailVideoImageLoadListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
	final TimelineDetailVideoActivity activity;
	
	TimelineDetailVideoImageLoadListener(TimelineDetailVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onLoadingStarted(String imageUri, View view) {
		super.onLoadingStarted(imageUri, view);

		activity.loadingBar.setProgress(0);
		activity.loadingBar.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		super.onLoadingComplete(imageUri, view, loadedImage);

		// A successful load records its URI in the shared AppContext.displayedImages collection.
		// Checking contains before add keeps each URI listed once, even if the collection allows
		// duplicates.
		if(loadedImage != null) {
			boolean firstDisplay = !AppContext.displayedImages.contains(imageUri);

			if (firstDisplay) {
				AppContext.displayedImages.add(imageUri);
			}
		}

		activity.loadingBar.setVisibility(View.GONE);
	}

	@Override
	public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		super.onLoadingFailed(imageUri, view, failReason);

		activity.loadingBar.setVisibility(View.GONE);
	}

	@Override
	public final void onLoadingCancelled(String imageUri, View view) {
		super.onLoadingCancelled(imageUri, view);

		activity.loadingBar.setVisibility(View.GONE);
	}
}
