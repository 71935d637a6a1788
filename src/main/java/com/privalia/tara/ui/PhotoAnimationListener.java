/*
 * Listens to the animation that hides the photo detail screen's UI. At the start it clears the
 * adapter's animate flag and resets the fit of the photo on every attached page. At the end it
 * hides the UI and option layouts, shows the page indicator, and shows the content description
 * only in portrait.
 */
package com.privalia.tara.ui;

import android.content.res.Configuration;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.privalia.honeyside.R;
import com.privalia.tara.view.FitFillPhotoView;

final class PhotoAnimationListener implements Animation.AnimationListener {
    final PRDetailImageActivity activity;

    PhotoAnimationListener(PRDetailImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Without an adapter there are no pages to reset, so nothing is done at the start.
        if (activity.imageAdapter != null) {
            // The adapter flag is cleared before the animation so pages created during it also start reset.
            activity.imageAdapter.animate = false;
            int count = activity.viewPager.getChildCount();
            // Only pages currently attached to the pager are reset. Each one must be a
            // RelativeLayout holding a FitFillPhotoView tagged photo, or the casts throw.
            for (int i = 0; i < count; i++) {
                ((FitFillPhotoView) ((RelativeLayout) activity.viewPager.getChildAt(i)).findViewWithTag("photo")).resetFitFill();
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // nothing to do
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // INVISIBLE keeps the space of both layouts in the layout, unlike GONE.
        activity.imageUiLayout.setVisibility(View.INVISIBLE);
        activity.layoutOption.setVisibility(View.INVISIBLE);
        activity.layoutIndicator.setVisibility(View.VISIBLE);
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            activity.findViewById(R.id.txtViewContentDescription).setVisibility(View.VISIBLE);
        } else {
            activity.findViewById(R.id.txtViewContentDescription).setVisibility(View.INVISIBLE);
        }
    }
}
