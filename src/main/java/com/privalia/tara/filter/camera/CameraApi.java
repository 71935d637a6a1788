package com.privalia.tara.filter.camera;

import android.hardware.Camera;

/**
 * Camera access that works on every platform level; valid indexes run from zero to
 * getCameraCount() minus one.
 */
public interface CameraApi {

    /**
     * Wrapper for {@link Camera#getNumberOfCameras()}
     */
    public int getCameraCount();

    /**
     * Wrapper for {@link Camera#open(int)}
     */
    public Camera openCamera(int index);

    /**
     * Wrapper for {@link Camera#getCameraInfo(int, Camera.CameraInfo)}
     */
    public void getCameraInfo(int index, CameraInfo out);
}
