/*
 * Gesture listener that turns horizontal scrolls into screen brightness changes on the sleep
 * activity and ignores the other gestures.
 */
package com.privalia.tara.alarmstore.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class VolumeGestureListener implements GestureDetector.OnGestureListener {

    final SleepActivity activity;

    VolumeGestureListener(SleepActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public final void onLongPress(MotionEvent e) {

    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

        // distanceX is the previous x minus the new x, so moving right gives a negative value and
        // raises brightness: 100 with distanceX -50 becomes 120, a ratio of about 0.47.
        activity.brightness -= distanceX * 0.4;

        if(activity.brightness > 255) {
            activity.brightness = 255;
        } else if(activity.brightness < 2) {
            activity.brightness = 1;
        }

        activity.brightnessRatio =(float) activity.brightness / 255.0f;

        activity.applyBrightness();
        // Returning true consumes the scroll event.
        return true;
    }

    @Override
    public final void onShowPress(MotionEvent e) {

    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

}
