package com.privalia.tara.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.hardware.Camera;

import com.privalia.honeyside.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {

    /**
     * The shutter focuses before the picture is taken (the filtered save runs on the GPU, which
     * Robolectric has not); the file the preview hands back goes back to the caller.
     */
    @Test
    public void theShutterFocusesAndThePreviewedFileGoesBackToTheCaller() {
        ConfigurationInfo gl = new ConfigurationInfo();
        gl.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService("activity")).setDeviceConfigurationInfo(gl);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        activity.findViewById(R.id.btnShutter).performClick();
        assertTrue(shadowOf(activity.cameraLoader.camera).hasRequestedAutoFocus());
        assertFalse(activity.findViewById(R.id.btnShutter).isEnabled());

        activity.onActivityResult(activity.previewRequestCode, Activity.RESULT_OK, new Intent().putExtra("file_path", "/pictures/taken.jpg"));
        assertTrue(activity.isFinishing());
        assertEquals("/pictures/taken.jpg", shadowOf(activity).getResultIntent().getStringExtra("file_path"));
    }
}
