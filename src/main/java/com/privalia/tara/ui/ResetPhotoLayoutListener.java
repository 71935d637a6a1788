/*
 * One-shot layout listener for the image screen that, after the pager is laid out, disables and
 * resets zoom on each attached photo, hides the detail panel, shows the page indicator and then
 * unregisters itself.
 */
package com.privalia.tara.ui;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.privalia.honeyside.R;
import com.privalia.tara.view.FitFillPhotoView;

final class ResetPhotoLayoutListener
    implements android.view.ViewTreeObserver.OnGlobalLayoutListener
{
	final WhisperDetailImageActivity activity;

    ResetPhotoLayoutListener(WhisperDetailImageActivity whisperdetailimageactivity)
    {
        activity = whisperdetailimageactivity;
    }

    @Override
    @SuppressWarnings("deprecation")
	public final void onGlobalLayout()
    {
        // pagerAdapter is read without a null check here, so the adapter must exist by the time
        // this layout pass runs.
        activity.pagerAdapter.zoomEnabled = false;
        int i = activity.viewPager.getChildCount();
        for(int j = 0; j < i; j++)
            ((FitFillPhotoView)((RelativeLayout)activity.viewPager.getChildAt(j)).findViewWithTag("photo")).resetZoom();

        activity.detailLayout.setVisibility(View.INVISIBLE);
        activity.indicatorLayout.setVisibility(View.VISIBLE);
        // Orientation 1 (portrait) shows the description text, and any other orientation hides it.
        if(activity.getResources().getConfiguration().orientation == 1)
            activity.findViewById(R.id.txtViewContentDescription).setVisibility(View.VISIBLE);
        else
            activity.findViewById(R.id.txtViewContentDescription).setVisibility(View.INVISIBLE);
        ViewTreeObserver viewtreeobserver = activity.viewPager.getViewTreeObserver();
        if(android.os.Build.VERSION.SDK_INT < 16)
            viewtreeobserver.removeGlobalOnLayoutListener(this);
        else
            viewtreeobserver.removeOnGlobalLayoutListener(this);
    }
}
