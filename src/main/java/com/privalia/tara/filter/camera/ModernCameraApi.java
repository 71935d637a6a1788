/*
 * Implements CameraApi by calling the static android.hardware.Camera methods directly, so it is
 * meant only for API level 9 and up.
 */
package com.privalia.tara.filter.camera;

import android.annotation.TargetApi;
import android.hardware.Camera;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.GINGERBREAD) public final class ModernCameraApi implements CameraApi {

    /* @see CameraApi#getCameraCount() */
    @Override
    public final int getCameraCount() {
        return Camera.getNumberOfCameras();
    }

    /* @see CameraApi#openCamera(int) */
    @Override
    public final Camera openCamera(final int index) {
        return Camera.open(index);
    }

    /* @see CameraApi#getCameraInfo(int, CameraInfo) */
    @Override
    public final void getCameraInfo(final int index, final CameraInfo out) {
        // Fills a fresh platform CameraInfo, then copies only facing and orientation into the
        // caller's object; any other platform fields are dropped.
        final Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(index, info);
        out.facing = info.facing;
        out.orientation = info.orientation;
    }
}
