/*
 * Drives the recorder screen under Robolectric. recordAndStop starts one recording, stops it,
 * waits for its thumbnail and returns the activity, and each test then checks what becomes of the
 * clip. One test reads the file's first bytes and checks that leaving with the result hands back
 * the path, thumbnail and length. The other backs out, confirms, and checks that the file is gone
 * and no result is set.
 */
package com.privalia.tara.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.privalia.honeyside.R;

import java.io.File;
import java.io.FileInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import server.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class RecordActivityTest {

    private static RecordActivity recordAndStop() throws Exception {
        // Every clip given to the shadow player reports a length of 1500 ms, which is the duration
        // the first test expects back in the result intent.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1500, 0));
        RecordActivity activity = Robolectric.buildActivity(RecordActivity.class).setup().get();
        // Runs the main looper's pending tasks, so work posted during setup is done before the
        // record button is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.imgRec).performClick();
        // The first click starts recording and the second stops it; the short pause leaves some
        // time recorded between them.
        Thread.sleep(200);
        activity.findViewById(R.id.imgRec).performClick();
        File wav = new File(activity.audioPath);
        // The thumbnail is made after stopping, not at once, so the wait holds until thumbBitmap
        // is set before the file is checked.
        TestBackend.await(() -> activity.thumbBitmap);
        assertTrue(wav.exists());
        return activity;
    }

    /** A recording is written as a WAV file and its path, thumbnail and length go back to the write screen. */
    @Test
    public void aRecordingIsAWavFileHandedBackWithItsLength() throws Exception {
        RecordActivity activity = recordAndStop();
        byte[] header = new byte[4];
        try (FileInputStream in = new FileInputStream(activity.audioPath)) {
            in.read(header);
        }
        // A WAV file begins with the four ASCII bytes RIFF.
        assertEquals("RIFF", new String(header, "US-ASCII"));

        // The button opens a confirmation dialog; only its positive button returns the result, and
        // idling the looper lets that result be set.
        activity.findViewById(R.id.button).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(activity.audioPath, result.getStringExtra("audio_url"));
        assertEquals(1500L, result.getLongExtra("audio_duration", 0));
        assertTrue(new File(result.getStringExtra("audio_thumb_url")).exists());
    }

    /** Leaving after a recording, once confirmed, keeps nothing. */
    @Test
    public void cancellingARecordingKeepsNothing() throws Exception {
        RecordActivity activity = recordAndStop();
        String path = activity.audioPath;
        // as on a device, a player that was never given the clip refuses to start
        shadowOf(activity.player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        // Backing out also asks for confirmation; the positive button discards the clip.
        activity.onBackPressed();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        // The recorded file is deleted and no result intent is set, so the caller receives
        // nothing.
        assertTrue(!new File(path).exists());
        assertNull(shadowOf(activity).getResultIntent());
    }
}
