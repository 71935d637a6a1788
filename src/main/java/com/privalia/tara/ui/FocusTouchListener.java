/*
 * Starts a focus on each finger press and shows a focus marker, which a task posted one second
 * later clears.
 */
package com.privalia.tara.ui;

import android.graphics.Rect;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

final class FocusTouchListener implements View.OnTouchListener {
    final CameraActivity activity;

    FocusTouchListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Action 0 is ACTION_DOWN, so only the first touch of a gesture focuses.
        if (event.getAction() == 0) {
            float x = event.getX();
            float y = event.getY();
            // A 200-pixel square centred on the touch, e.g. a tap at (300, 400) gives left 200,
            // top 300, right 400, bottom 500.
            Rect rect = new Rect((int)(x - 100.0F), (int)(y - 100.0F), (int)(x + 100.0F), (int)(y + 100.0F));
            activity.focusOnTouch(event);
            activity.focusView.setFocusArea(true, rect);
            activity.focusView.invalidate();
            new Handler().postDelayed(new FocusResetRunnable(this), 1000L);
        }
        return false;
    }
}
