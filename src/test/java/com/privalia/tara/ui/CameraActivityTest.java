/*
 * Checks CameraActivity under Robolectric. With a GL configuration and a camera registered,
 * pressing the shutter and firing the autofocus callback writes one new file into the output
 * folder. A preview result with a file path is then passed back as the activity's own result
 * before it finishes.
 */
package com.privalia.tara.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.hardware.Camera;

import com.privalia.honeyside.R;

import java.io.File;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {

    /** The shutter takes a picture; the file the preview hands back goes back to the caller. */
    @Test
    public void theShutterTakesAPictureAndThePreviewedFileGoesBackToTheCaller() {
        // GPUImage's save task waits for a GL surface that Robolectric never renders: it gets
        // threads of its own so that it holds up no later test's tasks.
        ShadowPausedAsyncTask.overrideExecutor(Executors.newCachedThreadPool(task -> {
            // Daemon threads keep a save task that never completes from holding the JVM open after
            // the tests end.
            Thread thread = new Thread(task);
            thread.setDaemon(true);
            return thread;
        }));
        ConfigurationInfo gl = new ConfigurationInfo();
        // Set before the activity is built, so the device configuration already reports a GL ES
        // version when setup runs.
        gl.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService("activity")).setDeviceConfigurationInfo(gl);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.orientation = 90;
        // Registering camera id 0 gives the activity's camera loader a camera to open during
        // setup.
        ShadowCamera.addCameraInfo(0, back);
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        // getOutputMediaFile is used only for its parent folder; files there are counted before
        // the shutter so that exactly one new file can be asserted.
        File folder = CameraActivity.getOutputMediaFile("").getParentFile();
        int before = folder.list().length;

        activity.findViewById(R.id.btnShutter).performClick();
        Camera camera = activity.cameraLoader.camera;
        // The picture is taken from the autofocus callback, so the new file appears only after the
        // callback is invoked with success true.
        shadowOf(camera).invokeAutoFocusCallback(true, camera);
        assertEquals(before + 1, folder.list().length);

        // Feeding the activity's own previewRequestCode with RESULT_OK makes it finish and return
        // the same file_path as its result.
        activity.onActivityResult(activity.previewRequestCode, Activity.RESULT_OK, new Intent().putExtra("file_path", "/pictures/taken.jpg"));
        assertTrue(activity.isFinishing());
        assertEquals("/pictures/taken.jpg", shadowOf(activity).getResultIntent().getStringExtra("file_path"));
    }
}
