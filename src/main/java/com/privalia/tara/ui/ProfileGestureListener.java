/*
 * A confirmed single tap on the profile photo toggles the option bar through the activity's static
 * show and hide helpers, in portrait only. In landscape the tap goes straight to the base class
 * and the bar is left as it is.
 */
package com.privalia.tara.ui;

import android.content.res.Configuration;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

final class ProfileGestureListener extends GestureDetector.SimpleOnGestureListener {

    final ProfilePhotoActivity activity;

    ProfileGestureListener(ProfilePhotoActivity theValue) {
        this.activity = theValue;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event) {
        // Both branches return the base class's result, so toggling the bar does not change
        // whether the tap counts as handled.
        boolean result = false;
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            result = super.onSingleTapConfirmed(event);
        } else {
            // Only VISIBLE leads to hiding; GONE or INVISIBLE leads to showing.
            if (activity.optionLayout.getVisibility() == View.VISIBLE) {
                ProfilePhotoActivity.hideOptionLayout(activity);
            } else {
                ProfilePhotoActivity.showOptionLayout(activity);
            }
            result = super.onSingleTapConfirmed(event);
        }
        return result;
    }
}
