/*
 * One-shot global layout listener for CommunityDetailImageActivity. After the pager lays out, it
 * disables zoom and deactivates the photo view in each child. It then shows the indicator and
 * shows the description only in portrait.
 */
package com.privalia.tara.ui;

import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.privalia.honeyside.R;
import com.privalia.tara.view.FitFillPhotoView;

final class ImageLayoutListener2 implements ViewTreeObserver.OnGlobalLayoutListener {
	final CommunityDetailImageActivity activity;

	ImageLayoutListener2(CommunityDetailImageActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onGlobalLayout() {
		// mediaAdapter must already be set when the layout pass reaches this listener, since it is
		// used without a null check.
		activity.mediaAdapter.zoomEnabled = false;
		int childCount = activity.viewPager.getChildCount();
		for (int i = 0; i < childCount; i++) {
			FitFillPhotoView imageView = (FitFillPhotoView) ((RelativeLayout) activity.viewPager.getChildAt(i)).findViewWithTag("photo");
			imageView.deactivate();
		}

		activity.indicatorLayout.setVisibility(View.VISIBLE);
		if (activity.getResources().getConfiguration().orientation == android.content.res.Configuration.ORIENTATION_PORTRAIT) {
			activity.findViewById(R.id.txtViewContentDescription).setVisibility(View.VISIBLE);
		} else {
			activity.findViewById(R.id.txtViewContentDescription).setVisibility(View.INVISIBLE);
		}

		// Unregisters from the pager's observer so this runs once; the API 16 method name is used
		// where it exists.
		ViewTreeObserver obs = activity.viewPager.getViewTreeObserver();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			obs.removeOnGlobalLayoutListener(this);
		} else {
			obs.removeGlobalOnLayoutListener(this);
		}
	}
}
