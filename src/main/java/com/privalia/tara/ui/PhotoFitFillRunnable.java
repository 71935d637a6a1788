/*
 * Turns on fit-fill for the photo pager. It sets the adapter's animate flag and switches the photo
 * on every attached page into fit-fill mode.
 */
package com.privalia.tara.ui;

import android.widget.RelativeLayout;

import com.privalia.tara.view.FitFillPhotoView;

final class PhotoFitFillRunnable implements Runnable {
    final PRDetailImageActivity activity;

    PhotoFitFillRunnable(PRDetailImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Skipped until the adapter exists; the adapter flag also covers pages created later.
        if (activity.imageAdapter != null) {
            activity.imageAdapter.animate = true;
            int count = activity.viewPager.getChildCount();
            // Each attached child must be a RelativeLayout holding a FitFillPhotoView tagged
            // photo, or the casts throw.
            for (int i = 0; i < count; i++) {
                ((FitFillPhotoView) ((RelativeLayout) activity.viewPager.getChildAt(i)).findViewWithTag("photo")).setFitFill(true);
            }
        }
    }
}
