/*
 * Checks that the map picker, opened in write_location mode at x_pos 37.56 and y_pos 126.97, zooms
 * one step per button press. On save it must finish with RESULT_OK and return the same coordinates
 * plus a time zone id. Each test gets its own backend, started before and stopped after. Saving
 * finishes asynchronously, so the test waits for the activity to be finishing before it reads the
 * result.
 */
package com.privalia.tara.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.privalia.honeyside.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;
import server.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class GoogleMapActivityTest {

    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = TestBackend.start();
    }

    @After
    public void stopBackend() {
        TestBackend.stop(server);
    }

    /** The place the map is moved to goes back to the write screen with its time zone. */
    @Test
    public void aPickedPlaceComesBackWithItsTimeZone() throws Exception {
        Intent write = new Intent(RuntimeEnvironment.getApplication(), GoogleMapActivity.class)
                .putExtra("move_type", "write_location").putExtra("x_pos", 37.56).putExtra("y_pos", 126.97);
        GoogleMapActivity map = Robolectric.buildActivity(GoogleMapActivity.class, write).setup().get();

        map.findViewById(R.id.buttonZoomIn).performClick();
        // One press of zoom in must leave the camera at level 14, within 0.01.
        assertEquals(14.0F, map.googleMap.getCameraPosition().zoom, 0.01F);
        map.findViewById(R.id.btnSave).performClick();
        // The result intent is read only once the screen is finishing; before that the save may
        // not have set it.
        TestBackend.await(() -> map.isFinishing() ? true : null);

        Intent place = shadowOf(map).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
        // x_pos comes back as lat and y_pos as lon; the 0.0001 tolerance absorbs double round
        // trips through the intent and map.
        assertEquals(37.56, place.getDoubleExtra("lat", 0), 0.0001);
        assertEquals(126.97, place.getDoubleExtra("lon", 0), 0.0001);
        // The time zone is returned as a plain id string under the timezone extra.
        assertEquals("Etc/GMT-8", place.getStringExtra("timezone"));
    }
}
