/*
 * Opens a camera through the activity's cameraInfoLookup and tunes its focus, frame rate, preview
 * size and picture size. It then feeds the preview into the activity's GPUImage renderer with a
 * rotation that matches the display. The camera field holds the open device, or null after
 * releaseCamera or a failed open. startCamera configures the device and then wires the preview
 * itself.
 */
package com.privalia.tara.ui;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Build;
import android.view.Surface;

import java.util.List;

import com.privalia.tara.filter.camera.CameraInfo;
import com.privalia.tara.filter.camera.CameraInfoLookup;
import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.util.Rotation;

final class CameraSetup {
	final CameraActivity activity;
	Camera camera;
	int cameraId;

	private int minPreviewWidth;
	private int minPictureHeight;

	private CameraSetup(CameraActivity activity) {
		this.activity = activity;
		this.cameraId = 0;
		this.minPreviewWidth = 700;
		this.minPictureHeight = 700;
	}

	CameraSetup(CameraActivity activity, byte marker) {
		this(activity);
		// no additional initialization in this specialized constructor
	}

	/**
	 * Returns null when opening throws, so callers must check the result before using the camera.
	 */
	private Camera openCamera(int cameraId) {
		Camera open = null;
		try {
			open = this.activity.cameraInfoLookup.impl.openCamera(cameraId);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return open;
	}

	/**
	 * The preview callback is cleared before release so no frames reach a released device. Setting
	 * the field to null makes a second call a no-op.
	 */
	final void releaseCamera() {
		if (this.camera == null) {
			return;
		}
		this.camera.setPreviewCallback(null);
		this.camera.release();
		this.camera = null;
	}

	final void startCamera(int cameraId) {
		this.camera = openCamera(cameraId);
		// openCamera returns null on failure, and then nothing is configured.
		if (this.camera == null) {
			return;
		}
		Camera.Parameters parameters = this.camera.getParameters();
		if (parameters.getSupportedFocusModes().contains("auto")) {
			parameters.setFocusMode("auto");
		}
		List<int[]> rangeList = parameters.getSupportedPreviewFpsRange();
		int selectedMax = -1;
		int selectedMin = -1;
		// Keeps the range with the highest maximum, and ties keep the earlier range. For
		// [15000,30000] followed by [30000,30000], the first range is chosen.
		for (int i = 0; i < rangeList.size(); i++) {
			int minFps = rangeList.get(i)[0];
			int maxFps = rangeList.get(i)[1];
			if (selectedMax < maxFps) {
				selectedMin = minFps;
				selectedMax = maxFps;
			}
		}

		// smallest preview width that is still above the minimum
		Camera.Size bestPreview = null;
		// The first listed size is the seed, and it is only replaced by narrower sizes that are
		// still wider than minPreviewWidth. For widths 1920, 1280 and 640 the result is 1280,
		// because 640 is narrower but not above 700.
		for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
			if (bestPreview == null) {
				bestPreview = size;
			} else if (bestPreview.width > size.width && size.width > this.minPreviewWidth) {
				bestPreview = size;
			}
		}
		if (bestPreview != null) {
			parameters.setPreviewSize(bestPreview.width, bestPreview.height);
		}

		List<Camera.Size> pictureSizes = parameters.getSupportedPictureSizes();
		// Runs only when the default picture is under 700 high. It applies the same
		// seed-then-narrower rule, but tests height.
		if (parameters.getPictureSize().height < this.minPictureHeight) {
			Camera.Size bestPicture = null;
			for (Camera.Size size : pictureSizes) {
				if (bestPicture == null) {
					bestPicture = size;
				} else if (bestPicture.width > size.width && size.height > this.minPictureHeight) {
					bestPicture = size;
				}
			}
			if (bestPicture != null) {
				parameters.setPictureSize(bestPicture.width, bestPicture.height);
			}
		}

		// Caps the picture at 1280 wide by choosing the widest supported size not above that. From
		// 4000x3000, 1280x960 and 640x480 it picks 1280x960.
		if (parameters.getPictureSize().width > 1280) {
			Camera.Size selectedPicture = null;
			for (Camera.Size size : pictureSizes) {
				if (size.width <= 1280) {
					if (selectedPicture == null) {
						selectedPicture = size;
					} else if (selectedPicture.width < size.width) {
						selectedPicture = size;
					}
				}
			}
			if (selectedPicture != null) {
				parameters.setPictureSize(selectedPicture.width, selectedPicture.height);
			}
		}

		parameters.setPreviewFpsRange(selectedMin, selectedMax);
		this.camera.setParameters(parameters);
		startCameraPreview(this.cameraId);
	}
	private void startCameraPreview(int cameraId) {
		com.privalia.tara.filter.camera.CameraInfoLookup cameraInfoLookup = this.activity.cameraInfoLookup;

		int degrees = 0;
		switch (((Activity)this.activity).getWindowManager().getDefaultDisplay().getRotation()) {
			case Surface.ROTATION_0:
				degrees = 0;
				break;
			case Surface.ROTATION_90:
				degrees = 90;
				break;
			case Surface.ROTATION_180:
				degrees = 180;
				break;
			case Surface.ROTATION_270:
				degrees = 270;
				break;
		}

		CameraInfo info = new com.privalia.tara.filter.camera.CameraInfo();
		cameraInfoLookup.getCameraInfo(cameraId, info);

		int result = 0;
		// For facing value 1 the display degrees are added. Otherwise they are subtracted, with
		// 360 added first so the result is not negative. Orientation 90 with a display at 270
		// gives (90 - 270 + 360) % 360 = 180, which maps to ROTATION_180 below.
		if (info.facing == 1) {
			result = (info.orientation + degrees) % 360;
		} else {
			result = (info.orientation - degrees + 360) % 360;

		}
		int orientation = result;

		CameraInfo cameraInfo = new com.privalia.tara.filter.camera.CameraInfo();
		this.activity.cameraInfoLookup.getCameraInfo(cameraId, cameraInfo);

		boolean flipHorizontal = cameraInfo.facing == 1;

		GPUImage gpuImage = this.activity.gpuImage;
		Camera camera = this.camera;
		((android.opengl.GLSurfaceView) this.activity.findViewById(com.privalia.honeyside.R.id.surfaceView)).setRenderMode(1);

		// The surface view was just set to render mode 1, which is
		// GLSurfaceView.RENDERMODE_CONTINUOUSLY. From API 11 the renderer takes the camera through
		// its surface texture setup. Older versions get frames through the preview callback, and
		// the preview is started here.
		if (Build.VERSION.SDK_INT > 10) {
			gpuImage.getRenderer().setUpSurfaceTexture(this.camera);
		} else {
			camera.setPreviewCallback(gpuImage.getRenderer());
			camera.startPreview();
		}

		Rotation rotation = Rotation.NORMAL;
		switch (orientation) {
			case 90:
				rotation = Rotation.ROTATION_90;
				break;
			case 180:
				rotation = Rotation.ROTATION_180;
				break;
			case 270:
				rotation = Rotation.ROTATION_270;
				break;
		}
		// Facing value 1 also mirrors the image horizontally. Any orientation other than 90, 180
		// or 270 leaves the rotation NORMAL.
		gpuImage.getRenderer().setRotationCamera(rotation, false, flipHorizontal);
	}
}
