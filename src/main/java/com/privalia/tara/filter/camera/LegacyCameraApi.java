package com.privalia.tara.filter.camera;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;

/**
 * Fallback for platforms before level 9: at most one camera, every index ignored, fixed info
 * values.
 */
public final class LegacyCameraApi implements CameraApi {

    private final Context context;

    public LegacyCameraApi(final Context context) {
        this.context = context;
    }

    /* @see CameraApi#getCameraCount() */
    @Override
    public final int getCameraCount() {
        /* Camera.getNumberOfCameras() needs API level 9,
           so report a single camera when the device has one. */
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA) ? 1 : 0;
    }

    /* @see CameraApi#openCamera(int) */
    @Override
    public final Camera openCamera(final int index) {
        /* use the older Camera.open() instead of the newer Camera.open(int). */
        return Camera.open();
    }

    /* @see CameraApi#getCameraInfo(int, CameraInfo) */
    @Override
    public final void getCameraInfo(final int index, final CameraInfo out) {
        /* Camera.getCameraInfo is introduced in API level 9,
           so use reasonable default values instead. */
        out.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Assumed mounting for the single back camera, so callers that rotate previews always get
        // 90 degrees.
        out.orientation = 90;
    }
}
