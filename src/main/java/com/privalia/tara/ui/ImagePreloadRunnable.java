/*
 * Turns zoom back on and activates the photo view in each pager child of
 * CommunityDetailImageActivity. This reverses what ImageAnimationListener does when the animation
 * starts.
 */
package com.privalia.tara.ui;

import android.widget.RelativeLayout;

import com.privalia.tara.view.FitFillPhotoView;

final class ImagePreloadRunnable implements Runnable {
	final CommunityDetailImageActivity activity;

	ImagePreloadRunnable(CommunityDetailImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Does nothing until mediaAdapter exists.
		if (activity.mediaAdapter != null) {
			activity.mediaAdapter.zoomEnabled = true;
			int childCount = activity.viewPager.getChildCount();
			for (int i = 0; i < childCount; i++) {
				FitFillPhotoView imageView = (FitFillPhotoView) ((RelativeLayout) activity.viewPager.getChildAt(i)).findViewWithTag("photo");
				imageView.activate(true);
			}
		}
	}
}
