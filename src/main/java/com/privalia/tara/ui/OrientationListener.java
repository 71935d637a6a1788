/*
 * Turns raw device tilt into the nearest right angle and notifies the activity only when that
 * snapped value changes beyond a 60-degree dead band.
 */
package com.privalia.tara.ui;

import android.content.Context;
import android.view.OrientationEventListener;

final class OrientationListener extends OrientationEventListener {
    final CameraActivity activity;

    OrientationListener(CameraActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onOrientationChanged(int i) {
        // -1 is the unknown orientation, reported when the device lies flat.
        if (i != -1) {
            int i0 = Math.abs(i - activity.orientation);
            // Distance wraps around the circle, so 350 against a stored 0 counts as 10 and is
            // ignored.
            if ((i0 > 180 ? 360 - i0 : i0) <= 60) {
                return;
            }
            // Rounds to a multiple of 90, e.g. 130 gives 175 / 90 = 1, so 90; 320 gives 365 / 90 =
            // 4, so 360 % 360 = 0.
            int i1 = (i + 45) / 90 * 90 % 360;
            if (i1 == activity.orientation) {
                return;
            }
            activity.orientation = i1;
            activity.onOrientationChanged();
        }
    }
}
