/*
 * Restores continuous-picture focus after an auto-focus pass, doing the same steps as the
 * continuous focus callback.
 */
package com.privalia.tara.ui;

import android.hardware.Camera;

final class FocusModeResetCallback implements Camera.AutoFocusCallback {
    final CameraActivity activity;

    FocusModeResetCallback(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAutoFocus(boolean b, Camera camera) {
        // Cameras already in continuous mode are left alone; null focus areas stop a tapped region
        // from steering focus, and preview is started again afterwards.
        if (!"continuous-picture".equals(camera.getParameters().getFocusMode())) {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFocusMode("continuous-picture");
            parameters.setFocusAreas(null);
            camera.setParameters(parameters);
            camera.startPreview();
        }
    }
}
