/*
 * After an auto-focus pass, puts the camera back into continuous-picture focus mode if it has left
 * that mode.
 */
package com.privalia.tara.ui;

import android.hardware.Camera;

final class ContinuousFocusCallback implements Camera.AutoFocusCallback {
    final CameraActivity activity;

    ContinuousFocusCallback(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAutoFocus(boolean b, Camera camera) {
        // Nothing changes when the mode is already continuous; clearing focus areas drops any
        // touch-chosen region, and preview is started again after the new parameters apply.
        if (!"continuous-picture".equals(camera.getParameters().getFocusMode())) {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFocusMode("continuous-picture");
            parameters.setFocusAreas(null);
            camera.setParameters(parameters);
            camera.startPreview();
        }
    }
}
