/*
 * Drives the loading bar of CommunityDetailVideoActivity during an image load with Universal Image
 * Loader. The bar is reset to zero and shown when loading starts. It is hidden when loading
 * completes, fails or is cancelled. Successfully loaded URIs are recorded in
 * AppContext.displayedImages.
 */
package com.privalia.tara.ui;

import android.graphics.Bitmap;
import android.view.View;

import com.privalia.tara.data.AppContext;
import com.nostra13.universalimageloader.core.assist.FailReason;

final class VideoImageLoadListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
	final CommunityDetailVideoActivity activity;
	
	VideoImageLoadListener(CommunityDetailVideoActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public void onLoadingStarted(String imageUri, View view) {
        super.onLoadingStarted(imageUri, view);
        activity.loadingBar.setProgress(0);
        activity.loadingBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, view, loadedImage);

        if (loadedImage != null) {
            // Checking before adding keeps each URI in displayedImages only once; a null bitmap
            // records nothing.
            boolean firstDisplay = !AppContext.displayedImages.contains(imageUri);
            if (firstDisplay) {
                AppContext.displayedImages.add(imageUri);
            }
        }
        activity.loadingBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        super.onLoadingFailed(imageUri, view, failReason);
        activity.loadingBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        super.onLoadingCancelled(imageUri, view);
        activity.loadingBar.setVisibility(View.GONE);
    }

}
