/*
 * Picks a CameraApi once, at construction: ModernCameraApi when the platform API level is 9 or
 * higher, otherwise LegacyCameraApi built from the context; getCameraInfo then forwards to
 * whichever was chosen.
 */
package com.privalia.tara.filter.camera;

import android.content.Context;
import android.os.Build;

public final class CameraInfoLookup {

    public final CameraApi impl;

    public CameraInfoLookup(final Context context) {
        if (Build.VERSION.SDK_INT >= 9) {
            this.impl = new ModernCameraApi();
        } else {
            this.impl = new LegacyCameraApi(context);
        }
    }

    /**
     * Wrapper for {@link android.hardware.Camera#getCameraInfo(int, android.hardware.Camera.CameraInfo)}
     */
    public final void getCameraInfo(final int index, final CameraInfo out) {
        impl.getCameraInfo(index, out);
    }
}
