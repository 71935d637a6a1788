/*
 * Reacts to the detail-panel animation on the image screen: when it starts, zoom is switched off
 * and every attached photo's zoom is reset, and when it ends the detail panel is hidden and the
 * page indicator shown.
 */
package com.privalia.tara.ui;

import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.privalia.honeyside.R;
import com.privalia.tara.view.FitFillPhotoView;

final class ControlsAnimationListener
    implements android.view.animation.Animation.AnimationListener {

    final WhisperDetailImageActivity activity;

    ControlsAnimationListener(WhisperDetailImageActivity whisperdetailimageactivity)
    {
        activity = whisperdetailimageactivity;
    }

    @Override
    public final void onAnimationEnd(Animation animation)
    {
        activity.detailLayout.setVisibility(View.INVISIBLE);
        activity.indicatorLayout.setVisibility(View.VISIBLE);
        // Orientation 1 is Configuration.ORIENTATION_PORTRAIT, so the description text is visible
        // only in portrait and stays invisible in any other orientation.
        if(activity.getResources().getConfiguration().orientation == 1)
            activity.findViewById(R.id.txtViewContentDescription).setVisibility(View.VISIBLE);
        else
            activity.findViewById(R.id.txtViewContentDescription).setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation)
    {
    }

    @Override
    public final void onAnimationStart(Animation animation)
    {
        // Skipped while the adapter is null; each pager child must be a RelativeLayout holding a
        // FitFillPhotoView tagged "photo", or the casts fail.
        if(activity.pagerAdapter != null)
        {
            activity.pagerAdapter.zoomEnabled = false;
            int i = activity.viewPager.getChildCount();
            for(int j = 0; j < i; j++)
                ((FitFillPhotoView)((RelativeLayout)activity.viewPager.getChildAt(j)).findViewWithTag("photo")).resetZoom();

        }
    }
}
