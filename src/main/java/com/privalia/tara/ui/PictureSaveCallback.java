/*
 * Handles a captured picture: writes the raw bytes to an output file with the _ori suffix, decodes
 * that file, rotates the bitmap by the activity's degrees adjusted for camera facing, switches the
 * GL surface to render only when dirty, and hands the result to gpuImage to save under .temp/ with
 * a timestamp name. The ImageSaveCallback given to that save holds this callback and the raw file.
 */
package com.privalia.tara.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.util.Log;

import com.privalia.honeyside.R;
import com.privalia.tara.filter.camera.CameraInfo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

final class PictureSaveCallback implements Camera.PictureCallback {
    final CameraActivity activity;

    PictureSaveCallback(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPictureTaken(byte[] data, Camera camera) {
        File file = CameraActivity.getOutputMediaFile("_ori");
        // A null file means no output file could be made; the picture is dropped after logging.
        if (file == null) {
            Log.d("ASDF", "Error creating media file, check storage permissions");
        } else {
            try {
                FileOutputStream stream = new FileOutputStream(file);
                stream.write(data);
                stream.close();
            } catch(FileNotFoundException e) {
                Log.d("ASDF", "File not found: " + e.getMessage());
                return;
            } catch(IOException e) {
                Log.d("ASDF", "Error accessing file: " + e.getMessage());
                return;
            }
            // The bitmap is decoded from the written file, not from data.
            Bitmap bitmap1 = BitmapFactory.decodeFile(file.getAbsolutePath());
            Matrix matrix = new Matrix();
            Log.d("CameraActivity", "degrees = " + activity.degrees);
            CameraInfo cameraInfo = new CameraInfo();
            activity.cameraInfoLookup.impl.getCameraInfo(activity.cameraLoader.cameraId, cameraInfo);
            // For facing 1, 0 and 180 swap, e.g. degrees 0 rotates 180 and 180 rotates 0, while 90
            // or 270 pass unchanged; other facings rotate by degrees as is.
            if (cameraInfo.facing == 1) {
                if (activity.degrees == 0) {
                    matrix.postRotate(180.0f);
                } else {
                    if (activity.degrees == 180) {
                        matrix.postRotate(0.0f);
                    } else {
                        matrix.postRotate((float) activity.degrees);
                    }
                }
            } else {
                matrix.postRotate((float) activity.degrees);
            }
            Log.d("CameraActivity", "w = " + bitmap1.getWidth() + ", height = " + bitmap1.getHeight());
            // Copies the full bitmap through the rotation matrix, with filtering on to smooth the
            // transform.
            Bitmap bitmap = Bitmap.createBitmap(bitmap1, 0, 0, bitmap1.getWidth(), bitmap1.getHeight(), matrix, true);
            ((GLSurfaceView) activity.findViewById(R.id.surfaceView)).setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);

            // The name is the current time in milliseconds plus .jpg, so saves made in different
            // milliseconds get distinct names.
            String fileName = System.currentTimeMillis() + ".jpg";
            activity.gpuImage.saveToPictures(bitmap, ".temp/", fileName, new ImageSaveCallback(this, file));
        }
    }
}
