/*
 * Uses confirmed single taps on the photo detail screen to show or toggle the overlay UI, in
 * portrait only.
 */
package com.privalia.tara.ui;

import android.content.res.Configuration;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

final class PhotoGestureListener extends GestureDetector.SimpleOnGestureListener {
    final PRDetailImageActivity activity;

    PhotoGestureListener(PRDetailImageActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // In landscape the tap is passed straight to the base class.
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return super.onSingleTapConfirmed(e);
        }
        // A visible overlay is toggled, and a hidden one is shown. Both paths return whatever the
        // base class returns.
        if (activity.imageUiLayout.getVisibility() == View.VISIBLE) {
            activity.toggleOverlay();
        } else {
            activity.showOverlay();
        }
        return super.onSingleTapConfirmed(e);
    }
}
