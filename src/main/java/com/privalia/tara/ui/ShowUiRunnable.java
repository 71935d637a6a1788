/*
 * Reverse of the hide path. While an adapter exists, it sets the adapter's animate flag back on
 * and refits every page's photo through fit(true), leaving the visibility of every layout
 * untouched.
 */
package com.privalia.tara.ui;

import android.widget.RelativeLayout;

import com.privalia.tara.view.FitFillPhotoView;

final class ShowUiRunnable implements Runnable {
	final TimelineDetailImageActivity activity;
	
	ShowUiRunnable(TimelineDetailImageActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		if(activity.pagerAdapter != null) {
			activity.pagerAdapter.animate = true;

			for(int i=0; i<activity.viewPager.getChildCount(); i++) {
				RelativeLayout view = (RelativeLayout) activity.viewPager.getChildAt(i);
				FitFillPhotoView photoView = (FitFillPhotoView) view.findViewWithTag("photo");
				photoView.fit(true);
			}
		}
	}

}
