/*
 * Follows an alarm from firing through the ringing screen's snooze and stop buttons under
 * Robolectric. storedAlarm saves one enabled alarm through the app's alarm manager, so the
 * receiver and the screens find it by loading the stored list. Each test either opens
 * AlarmPreviewActivity with the alarm and is_preview false, or sends the alarm broadcast and
 * follows what it starts. Timed behaviour is awaited by sleeping in 10 ms steps and idling the
 * main looper, which runs the work the screen posts there.
 */
package com.privalia.tara.alarmstore.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.privalia.honeyside.R;
import com.privalia.tara.AlarmService;
import com.privalia.tara.HolicAlarmBroadcastReceiver;
import com.privalia.tara.data.AlarmItemData;
import com.privalia.tara.data.AppContext;
import com.privalia.tara.util.AlarmStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AlarmRingTest {

	/**
	 * Builds an enabled alarm with a repeat interval of 5, the message "Wake up" and an empty
	 * sound list. It saves this as the only stored alarm and returns that same object for use in
	 * the intents.
	 */
	private static AlarmItemData storedAlarm(Application app) {
		AlarmItemData alarm = new AlarmItemData(true, app);
		alarm.setEnabled(true);
		alarm.setMessage("Wake up");
		alarm.setRepeatInterval(5);
		alarm.setSounds(new ArrayList<>());
		List<AlarmItemData> alarms = new ArrayList<AlarmItemData>();
		alarms.add(alarm);
		AppContext.getHolicAlarmManager().saveAlarms(alarms);
		return alarm;
	}

	@Test
	public void snoozingKeepsTheAlarmOnWithASnoozeTimeAndCountsDown() throws InterruptedException {
		Application app = RuntimeEnvironment.getApplication();
		AlarmItemData alarm = storedAlarm(app);
		Intent ring = new Intent(app, AlarmPreviewActivity.class).putExtra("alarm", alarm).putExtra("is_preview", false);
		AlarmPreviewActivity screen = Robolectric.buildActivity(AlarmPreviewActivity.class, ring).setup().get();

		// Snoozing must keep the alarm on and set a snooze time in the future. Both are read back
		// from storage rather than from the screen's copy.
		screen.findViewById(R.id.btnSnooze).performClick();
		AlarmItemData stored = AppContext.getHolicAlarmManager().loadAlarms().get(0);
		assertTrue(stored.isEnabled());
		assertTrue(stored.getNextSoonzeFireDate() > System.currentTimeMillis());
		TextView countdown = (TextView) screen.findViewById(R.id.txtSnooze);
		// Loops up to 200 rounds of 10 ms, about 2 seconds, for the countdown text to appear.
		// Idling the main looper runs the updates posted to it.
		for (int i = 0; i < 200 && countdown.getText().length() == 0; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// The countdown reads as two digits, a colon and two digits.
		assertTrue(countdown.getText().toString().matches("\\d\\d:\\d\\d"));
	}

	@Test
	public void aSnoozedAlarmReopenedCountsDownAndRingsAtTheSnoozeTime() throws InterruptedException {
		Application app = RuntimeEnvironment.getApplication();
		// Robolectric's media player needs media info for a source before it can play. A 60000 ms
		// duration with no preparation delay lets playback start at once.
		ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		AlarmItemData alarm = new AlarmItemData(true, app);
		alarm.setEnabled(true);
		// The snooze falls 1.5 s ahead, so it is still pending when the screen opens and comes due
		// within the wait below.
		alarm.setNextSoonzeFireDate(System.currentTimeMillis() + 1500);
		AppContext.getHolicAlarmManager().saveAlarms(Arrays.asList(alarm));
		// what the alarm list does when it is shown again
		assertTrue(AppContext.getHolicAlarmManager().startNextPreview(app));
		// startNextPreview started the activity on the application, so its intent is taken from
		// the application's shadow.
		AlarmPreviewActivity screen = Robolectric.buildActivity(AlarmPreviewActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
		// Loops up to 300 rounds of 10 ms, about 3 seconds, which passes the 1.5 s snooze time.
		for (int i = 0; i < 300 && !screen.mediaPlayer.isPlaying(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(screen.mediaPlayer.isPlaying());
		// Once ringing, the snooze label shows the alarm_play_snooze string in place of a
		// countdown.
		assertEquals(app.getString(R.string.alarm_play_snooze), ((TextView) screen.findViewById(R.id.txtSnooze)).getText().toString());
	}

	@Test
	public void twoAlarmsFiringKeepTheScreenOnOnlyUntilItTurnsOff() {
		Application app = RuntimeEnvironment.getApplication();
		AlarmItemData alarm = storedAlarm(app);
		// Releases any wake lock left from an earlier firing, so the check below sees only this
		// test's lock.
		HolicAlarmBroadcastReceiver.releaseWakeLock();
		// The same alarm fires twice. After the looper runs both broadcasts, the latest wake lock
		// must still be held.
		app.sendBroadcast(AlarmStore.createAlarmIntent(alarm, app));
		app.sendBroadcast(AlarmStore.createAlarmIntent(alarm, app));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());

		Intent ring = new Intent(app, AlarmPreviewActivity.class).putExtra("alarm", alarm).putExtra("is_preview", false);
		AlarmPreviewActivity screen = Robolectric.buildActivity(AlarmPreviewActivity.class, ring).setup().get();
		// Turning the screen off while the ringing screen is open must release the wake lock and
		// finish that screen.
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void aFiringAlarmRingsWithItsMessageAndStoppingItTurnsAOneShotAlarmOff() {
		Application app = RuntimeEnvironment.getApplication();
		AlarmItemData alarm = storedAlarm(app);

		app.sendBroadcast(AlarmStore.createAlarmIntent(alarm, app));
		shadowOf(Looper.getMainLooper()).idle();
		// The receiver starts AlarmService, which Robolectric only records. The service is
		// therefore created and started here with that intent, and it starts the ringing screen.
		Intent service = shadowOf(app).getNextStartedService();
		Robolectric.buildService(AlarmService.class, service).create().startCommand(0, 1);
		Intent ring = shadowOf(app).getNextStartedActivity();
		assertEquals(AlarmPreviewActivity.class.getName(), ring.getComponent().getClassName());

		AlarmPreviewActivity screen = Robolectric.buildActivity(AlarmPreviewActivity.class, ring).setup().get();
		// The message set in storedAlarm reaches the ringing screen.
		assertEquals("Wake up", ((TextView) screen.findViewById(R.id.txtMessage)).getText().toString());
		// Stopping must finish the screen and leave the stored alarm disabled, read back from
		// storage.
		screen.findViewById(R.id.btnStop).performClick();

		assertTrue(screen.isFinishing());
		assertFalse(AppContext.getHolicAlarmManager().loadAlarms().get(0).isEnabled());
	}
}
