/*
 * Animation listener for CommunityDetailImageActivity. When the animation starts, zoom is turned
 * off and the photo view in each pager child is deactivated. When it ends, the image and option
 * layouts are hidden, the indicator is shown, and the description text is visible only in
 * portrait.
 */
package com.privalia.tara.ui;

import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.privalia.honeyside.R;
import com.privalia.tara.view.FitFillPhotoView;

final class ImageAnimationListener implements Animation.AnimationListener {
	final CommunityDetailImageActivity activity;
	
	ImageAnimationListener(CommunityDetailImageActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onAnimationStart(Animation animation) {
		if (activity.mediaAdapter != null) {
			activity.mediaAdapter.zoomEnabled = false;
			int childCount = activity.viewPager.getChildCount();
			for (int i = 0; i < childCount; i++) {
				// Each pager child must be a RelativeLayout holding a FitFillPhotoView tagged
				// "photo"; otherwise the casts throw ClassCastException.
				FitFillPhotoView imageView = (FitFillPhotoView) ((RelativeLayout) activity.viewPager.getChildAt(i)).findViewWithTag("photo");
				imageView.deactivate();
			}
		}
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.imageLayout.setVisibility(View.INVISIBLE);
		activity.optionLayout.setVisibility(View.INVISIBLE);
		activity.indicatorLayout.setVisibility(View.VISIBLE);
		if (activity.getResources().getConfiguration().orientation == android.content.res.Configuration.ORIENTATION_PORTRAIT) {
			activity.findViewById(R.id.txtViewContentDescription).setVisibility(View.VISIBLE);
		} else {
			activity.findViewById(R.id.txtViewContentDescription).setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {}
}
