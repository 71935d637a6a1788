/*
 * Runs sleep mode against the test backend. The screen plays a sound, shows a background image and
 * a weather summary, dims over time, and stops at its end. An alarm firing while sleep mode is
 * open closes it. Progress is awaited on the screen's own fields rather than on fixed delays.
 */
package com.privalia.tara.alarmstore.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.privalia.honeyside.R;
import com.privalia.tara.data.AlarmItemData;
import com.privalia.tara.data.AppContext;
import com.privalia.tara.data.SleepItemData;
import com.privalia.tara.util.AlarmStore;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import server.BackendServer;
import server.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class SleepActivityTest {

	private BackendServer server;

	@Before
	public void startBackend() throws Exception {
		server = TestBackend.start();
		// Robolectric's media player needs media info for each source. A 60 s duration with no
		// delay lets playback start at once in both tests.
		ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(60000, 0));
	}

	@After
	public void stopBackend() {
		TestBackend.stop(server);
	}

	@Test
	public void sleepModePlaysItsSoundUnderTheSlidesAndFadesOutAtItsTime() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		SleepItemData sleep = new SleepItemData(true, app);
		sleep.setTime(0);
		SleepActivity screen = Robolectric.buildActivity(SleepActivity.class, new Intent(app, SleepActivity.class).putExtra("sleep", sleep)).setup().get();

		// Waits for playback to start before the background image is checked.
		TestBackend.await(() -> screen.mediaPlayer.isPlaying() ? screen : null);
		assertNotNull(screen.backgroundImage.getDrawable());
		// The summary is filled from the backend's weather answer and is checked for Clear sky.
		TestBackend.await(() -> ((TextView) screen.findViewById(R.id.textViewSummary)).getText().length() > 0 ? screen : null);
		assertTrue(((TextView) screen.findViewById(R.id.textViewSummary)).getText().toString().contains("Clear sky"));
		// A brightnessRatio below 1.0 shows that dimming has begun.
		TestBackend.await(() -> screen.brightnessRatio < 1.0f ? screen : null);

		// Forcing the ratio near zero drives the screen to its end. There the sound must stop and
		// retryTimer must be cleared.
		screen.brightnessRatio = 0.005f;
		TestBackend.await(() -> screen.mediaPlayer.isPlaying() ? null : screen);
		assertFalse(screen.mediaPlayer.isPlaying());
		assertEquals(null, screen.retryTimer);
	}

	@Test
	public void anAlarmRingingClosesSleepMode() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		SleepActivity screen = Robolectric.buildActivity(SleepActivity.class, new Intent(app, SleepActivity.class).putExtra("sleep", new SleepItemData(true, app))).setup().get();
		AlarmItemData alarm = new AlarmItemData(true, app);
		AppContext.getHolicAlarmManager().saveAlarms(Arrays.asList(alarm));
		// An alarm broadcast, handled once the main looper idles, must finish the sleep screen.
		app.sendBroadcast(AlarmStore.createAlarmIntent(alarm, app));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(screen.isFinishing());
	}
}
