/*
 * Forwards the end of a camera auto-focus pass to the activity, ignoring whether focus succeeded
 * and which camera reported it.
 */
package com.privalia.tara.ui;

import android.hardware.Camera;

final class AutoFocusDoneCallback implements Camera.AutoFocusCallback {
    final CameraActivity activity;

    AutoFocusDoneCallback(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAutoFocus(boolean b, Camera camera) {
        activity.onAutoFocusDone();
    }
}
