/*
 * Gesture listener for the image screen that, on a confirmed single tap outside landscape, toggles
 * the detail panel when it is visible or shows it when it is not.
 */
package com.privalia.tara.ui;

import android.view.MotionEvent;
import android.view.View;

final class ImageTapGestureListener extends android.view.GestureDetector.SimpleOnGestureListener {

    final WhisperDetailImageActivity activity;

    ImageTapGestureListener(WhisperDetailImageActivity whisperdetailimageactivity)
    {
        activity = whisperdetailimageactivity;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent motionevent)
    {
        // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE; in that case the tap is passed on
        // without touching the panel.
        if(activity.getResources().getConfiguration().orientation != 2)
        {
            if(activity.detailLayout.getVisibility() == View.VISIBLE)
                activity.toggleDetailPanel();
            else
                activity.showDetailPanel();
            return super.onSingleTapConfirmed(motionevent);
        } else
        {
            return super.onSingleTapConfirmed(motionevent);
        }
    }
}
