package com.privalia.tara.ui;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.hardware.Camera;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import com.privalia.honeyside.R;
import com.privalia.tara.camera.DrawingView;
import com.privalia.tara.filter.FilterCollection;
import com.privalia.tara.filter.GPUImageFilterTools;
import com.privalia.tara.filter.camera.CameraInfoLookup;
import com.privalia.tara.view.HorizontalListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import jp.co.cyberagent.android.gpuimage.GPUImage;

/**
 * The app's camera: a live preview through the chosen GPUImage filter (tap a filter, or swipe),
 * tap to focus, and the shutter; the filtered picture opens in PreviewActivity, and the file it
 * returns goes back to the screen that opened the camera as "file_path".
 */
public class CameraActivity extends BasePictureActivity implements View.OnClickListener {
    final int previewRequestCode = 21;

    CameraInfoLookup cameraInfoLookup;
    CameraSetup cameraLoader;
    GPUImage gpuImage;
    FilterCollection filterList;
    FilterListAdapter filterAdapter;
    HorizontalListView filterListView;
    DrawingView focusView;
    int filterIndex = 0;
    /** Device orientation, snapped to quarter turns by OrientationListener. */
    int orientation = 0;
    /** Rotation that makes the taken picture upright. */
    int degrees = 90;
    private OrientationListener orientationListener;

    /** A new file for a taken picture, its name ending in the suffix; null without storage. */
    static File getOutputMediaFile(String suffix) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), ".temp");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        return new File(dir, System.currentTimeMillis() + suffix + ".jpg");
    }

    /** The file path of a file or media store uri. */
    static String getPathFromUri(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            return uri.getPath();
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : uri.getPath();
        } finally {
            cursor.close();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        cameraInfoLookup = new CameraInfoLookup(this);
        cameraLoader = new CameraSetup(this, (byte) 0);
        GLSurfaceView surfaceView = (GLSurfaceView) findViewById(R.id.surfaceView);
        gpuImage = new GPUImage(this);
        gpuImage.setGLSurfaceView(surfaceView);
        filterList = GPUImageFilterTools.createFilterCollection();
        Bitmap thumbnail = BitmapFactory.decodeResource(getResources(), R.drawable.btn_camera_filter_default);
        filterAdapter = new FilterListAdapter(this, getApplicationContext(), new ArrayList<Bitmap>(Collections.nCopies(filterList.filters.size(), thumbnail)));
        filterListView = (HorizontalListView) findViewById(R.id.filterlistview);
        filterListView.setAdapter(filterAdapter);
        filterListView.setOnItemClickListener(new FilterItemClickListener(this));
        focusView = (DrawingView) findViewById(R.id.focusView);
        focusView.setOnTouchListener(new FocusTouchListener(this));
        surfaceView.setOnTouchListener(new FilterSwipeListener(this, this));
        findViewById(R.id.btnShutter).setOnClickListener(this);
        findViewById(R.id.btnSwitch).setOnClickListener(this);
        findViewById(R.id.btnClose).setOnClickListener(this);
        orientationListener = new OrientationListener(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        cameraLoader.startCamera(cameraLoader.cameraId);
        orientationListener.enable();
    }

    @Override
    protected void onPause() {
        orientationListener.disable();
        if (cameraLoader.camera != null) {
            cameraLoader.releaseCamera();
        }
        super.onPause();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnShutter) {
            view.setEnabled(false);
            cameraLoader.camera.autoFocus(new AutoFocusDoneCallback(this));
        } else if (view.getId() == R.id.btnSwitch) {
            cameraLoader.releaseCamera();
            cameraLoader.cameraId = (cameraLoader.cameraId + 1) % cameraInfoLookup.impl.getCameraCount();
            cameraLoader.startCamera(cameraLoader.cameraId);
        } else {
            finish();
        }
    }

    /** Focus has settled after the shutter: the picture is taken. */
    void onAutoFocusDone() {
        cameraLoader.camera.takePicture(null, null, new PictureSaveCallback(this));
    }

    /** Focuses on the touched point, then goes back to continuous focus. */
    void focusOnTouch(MotionEvent event) {
        Camera camera = cameraLoader.camera;
        if (camera == null || camera.getParameters().getMaxNumFocusAreas() <= 0) {
            return;
        }
        // The camera's focus area runs from -1000 to 1000 across the preview.
        int x = (int) (event.getX() / focusView.getWidth() * 2000.0F - 1000.0F);
        int y = (int) (event.getY() / focusView.getHeight() * 2000.0F - 1000.0F);
        Rect area = new Rect(Math.max(-1000, x - 100), Math.max(-1000, y - 100), Math.min(1000, x + 100), Math.min(1000, y + 100));
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFocusMode("auto");
        parameters.setFocusAreas(Collections.singletonList(new Camera.Area(area, 1000)));
        camera.setParameters(parameters);
        camera.autoFocus(new ContinuousFocusCallback(this));
    }

    /** Turns the buttons with the device and keeps the rotation that makes the picture upright. */
    void onOrientationChanged() {
        degrees = (orientation + 90) % 360;
        for (int id : new int[]{R.id.btnShutter, R.id.btnSwitch, R.id.btnClose}) {
            findViewById(id).setRotation(-orientation);
        }
    }

    void scrollToSelectedFilter() {
        filterListView.post(new ScrollToFilterRunnable(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == previewRequestCode) {
            findViewById(R.id.btnShutter).setEnabled(true);
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK, data);
                finish();
            }
        }
    }
}
