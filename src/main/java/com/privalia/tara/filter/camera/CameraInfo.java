package com.privalia.tara.filter.camera;

/**
 * A class that mirrors {@link android.hardware.Camera.CameraInfo}
 */
public final class CameraInfo {
  /**
   * Holds Camera.CameraInfo facing constants.
   */
  public int facing;
  /**
   * Degrees, as in Camera.CameraInfo: 0, 90, 180 or 270.
   */
  public int orientation;
}
