/*
 * A one-shot layout listener for the photo pager. After its first global layout it clears the
 * adapter's animate flag, resets the photo fit on every attached page, shows the page indicator,
 * and shows the content description in portrait only. It then unregisters itself.
 */
package com.privalia.tara.ui;

import android.content.res.Configuration;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.privalia.honeyside.R;
import com.privalia.tara.view.FitFillPhotoView;

final class PhotoLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final PRDetailImageActivity activity;

    PhotoLayoutListener(PRDetailImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // Unlike the animation listener, this step does not check for null, so it needs the
        // adapter to be set before it is registered.
        activity.imageAdapter.animate = false;
        int count = activity.viewPager.getChildCount();
        for (int i = 0; i < count; i++) {
            ((FitFillPhotoView) ((RelativeLayout) activity.viewPager.getChildAt(i)).findViewWithTag("photo")).resetFitFill();
        }
        activity.layoutIndicator.setVisibility(View.VISIBLE);
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            activity.findViewById(R.id.txtViewContentDescription).setVisibility(View.VISIBLE);
        } else {
            activity.findViewById(R.id.txtViewContentDescription).setVisibility(View.INVISIBLE);
        }
        // Removing itself stops the reset from running on later layouts, where it would switch off
        // fit-fill that was turned on afterwards.
        ViewTreeObserver observer = activity.viewPager.getViewTreeObserver();
        if (Build.VERSION.SDK_INT >= 16 /* Build.VERSION_CODES.JELLY_BEAN */) {
            observer.removeOnGlobalLayoutListener(this);
        } else {
            observer.removeGlobalOnLayoutListener(this);
        }
    }
}
