/*
 * One-shot global layout listener for the image detail pager. After layout it clears the photo
 * adapter's animate flag and asks each photo view among the pager's current children to fit
 * itself. It then unregisters so it runs only once.
 */
package com.privalia.tara.ui;

import android.os.Build;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.privalia.tara.view.FitFillPhotoView;

final class ImagePhotoLayoutListener implements android.view.ViewTreeObserver.OnGlobalLayoutListener {
    final ImageDetailActivity activity;

    ImagePhotoLayoutListener(ImageDetailActivity activity) {
        this.activity = activity;
    }

    public final void onGlobalLayout() {
        // Clears the adapter's animate flag before fitting the photos.
        activity.photoAdapter.animate = false;
        // Only pages the pager has already built are fitted, and each child must be a relative
        // layout holding a view tagged photo.
        int j = activity.photoPager.getChildCount();
        for (int i = 0; i < j; i++) {
            ((FitFillPhotoView)((RelativeLayout)activity.photoPager.getChildAt(i)).findViewWithTag("photo")).fitToView();
        }

        ViewTreeObserver observer = activity.photoPager.getViewTreeObserver();
        // The removal method was renamed at API 16, so the older name is used below that level.
        if (Build.VERSION.SDK_INT >= 16) {
            observer.removeOnGlobalLayoutListener(this);
            return;
        } else {
            observer.removeGlobalOnLayoutListener(this);
            return;
        }
    }
}
