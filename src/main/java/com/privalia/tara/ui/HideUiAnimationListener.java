/*
 * Runs the image detail screen's show and hide steps around an animation. When the animation
 * starts, it clears the pager adapter's animate flag and refits every page's photo. When it ends,
 * it hides the UI and option layouts and shows the indicator layout. The content description text
 * is shown only in portrait.
 */
package com.privalia.tara.ui;

import android.content.res.Configuration;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.privalia.honeyside.R;
import com.privalia.tara.view.FitFillPhotoView;

final class HideUiAnimationListener implements AnimationListener {
	final TimelineDetailImageActivity activity;

	HideUiAnimationListener(TimelineDetailImageActivity activity) {
		this.activity = activity;
	}

	public final void onAnimationEnd(Animation arg0) {
		activity.uiLayout.setVisibility(RelativeLayout.INVISIBLE);
		activity.optionLayout.setVisibility(LinearLayout.INVISIBLE);

		activity.indicatorLayout.setVisibility(RelativeLayout.VISIBLE);

		// In landscape the description is made INVISIBLE rather than GONE, so it still takes up
		// its space.
		if(activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
			activity.findViewById(R.id.txtViewContentDescription).setVisibility(View.VISIBLE);
		else
			activity.findViewById(R.id.txtViewContentDescription).setVisibility(View.INVISIBLE);
	}

	public final void onAnimationRepeat(Animation animation) {
	}

	/**
	 * Nothing happens while pagerAdapter is still null. Each pager child must be a RelativeLayout
	 * holding a view tagged photo, because findViewWithTag returns null when no view matches and
	 * fit() would then throw.
	 */
	public final void onAnimationStart(Animation animation) {
		if(activity.pagerAdapter != null) {
			activity.pagerAdapter.animate = false;

			for(int i=0; i<activity.viewPager.getChildCount(); i++) {
				RelativeLayout view = (RelativeLayout) activity.viewPager.getChildAt(i);
				FitFillPhotoView photoView = (FitFillPhotoView) view.findViewWithTag("photo");
				photoView.fit();
			}
		}
	}
}
