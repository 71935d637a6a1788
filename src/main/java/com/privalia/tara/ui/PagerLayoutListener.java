/*
 * One-shot global layout callback for the image detail pager. After layout, it refits each page's
 * photo with the adapter's animate flag off, shows the indicator and the portrait-only
 * description, and then unregisters itself so later layout passes do not repeat this.
 */
package com.privalia.tara.ui;

import android.content.res.Configuration;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.widget.RelativeLayout;

import com.privalia.honeyside.R;
import com.privalia.tara.view.FitFillPhotoView;

final class PagerLayoutListener implements OnGlobalLayoutListener {
	final TimelineDetailImageActivity activity;
	
	PagerLayoutListener(TimelineDetailImageActivity activity) {
		this.activity = activity;
	}

	public final void onGlobalLayout() {
		// pagerAdapter is used here without a null check, so it must be set before the pager's
		// first layout pass.
		activity.pagerAdapter.animate = false;
		
		for(int i=0; i<activity.viewPager.getChildCount(); i++) {
			RelativeLayout view = (RelativeLayout) activity.viewPager.getChildAt(i);
			FitFillPhotoView photoView = (FitFillPhotoView) view.findViewWithTag("photo");
			photoView.fit();
		}

		activity.indicatorLayout.setVisibility(RelativeLayout.VISIBLE);

		if(activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
			activity.findViewById(R.id.txtViewContentDescription).setVisibility(View.VISIBLE);
		else
			activity.findViewById(R.id.txtViewContentDescription).setVisibility(View.INVISIBLE);
		
		ViewTreeObserver vto = activity.viewPager.getViewTreeObserver();
		// removeOnGlobalLayoutListener exists only from API 16; older devices need the earlier
		// removeGlobalOnLayoutListener name.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			vto.removeOnGlobalLayoutListener(this);
		} else {
			vto.removeGlobalOnLayoutListener(this);
		}
	}

}
