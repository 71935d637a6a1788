/*
 * Runnable that turns zoom back on for the image screen by setting the adapter's zoomEnabled flag
 * and enabling zoom on each photo view attached to the pager.
 */
package com.privalia.tara.ui;

import android.widget.RelativeLayout;

import com.privalia.tara.view.FitFillPhotoView;

final class EnablePhotoZoomRunnable implements Runnable {

    final WhisperDetailImageActivity activity;

    EnablePhotoZoomRunnable(WhisperDetailImageActivity whisperdetailimageactivity)
    {
        activity = whisperdetailimageactivity;
    }

    @Override
    public final void run()
    {
        // Does nothing while the adapter is null, and only pages attached to the pager at this
        // moment are touched.
        if(activity.pagerAdapter != null)
        {
            activity.pagerAdapter.zoomEnabled = true;
            int i = activity.viewPager.getChildCount();
            for(int j = 0; j < i; j++)
                ((FitFillPhotoView)((RelativeLayout)activity.viewPager.getChildAt(j)).findViewWithTag("photo")).setZoomEnabled(true);

        }
    }
}
