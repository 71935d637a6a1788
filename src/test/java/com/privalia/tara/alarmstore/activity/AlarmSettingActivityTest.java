/*
 * Checks that saving a new alarm stores it and schedules it with AlarmManager through a pending
 * broadcast to HolicAlarmBroadcastReceiver. It also checks that a second alarm at the same time is
 * refused with a dialog. addAlarm opens the setting screen, sets 7:30, steps the minute up once,
 * picks Monday and saves.
 */
package com.privalia.tara.alarmstore.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.privalia.honeyside.R;
import com.privalia.tara.HolicAlarmBroadcastReceiver;
import com.privalia.tara.data.AlarmItemData;
import com.privalia.tara.data.AppContext;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AlarmSettingActivityTest {

	private static AlarmSettingActivity addAlarm(Application app) {
		AlarmSettingActivity screen = Robolectric.buildActivity(AlarmSettingActivity.class, new Intent(app, AlarmSettingActivity.class)).setup().get();
		// Time is kept in minutes since midnight, so 7 * 60 + 30 = 450 is 7:30.
		screen.alarm.setTime(7 * 60 + 30);
		// A touch down (action 0) then up (action 1) on the plus-minute button steps the time
		// once, from 450 to 451. That is checked below as 7 * 60 + 31.
		screen.findViewById(R.id.btn_plus_min).dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, 0, 0, 0, 0));
		screen.findViewById(R.id.btn_plus_min).dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, 1, 0, 0, 0));
		screen.findViewById(R.id.btn_repeat_mon).performClick();
		screen.findViewById(R.id.btnSave).performClick();
		return screen;
	}

	@Test
	public void anAddedAlarmIsScheduledForItsNextTimeAndASecondAtTheSameTimeIsRefused() {
		Application app = RuntimeEnvironment.getApplication();
		AlarmSettingActivity screen = addAlarm(app);

		List<AlarmItemData> alarms = AppContext.getHolicAlarmManager().loadAlarms();
		assertEquals(1, alarms.size());
		AlarmItemData saved = alarms.get(0);
		assertEquals(7 * 60 + 31, saved.getTime());
		// With only Monday chosen, the next firing falls on a Monday.
		assertEquals(Calendar.MONDAY, saved.getNextFireInCalender().get(Calendar.DAY_OF_WEEK));
		ShadowAlarmManager.ScheduledAlarm scheduled = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
		// The times are compared in whole minutes (ms / 60000), so the seconds between saving and
		// scheduling do not matter.
		assertEquals(saved.getNextFireTime() / 60000, scheduled.triggerAtTime / 60000);
		Intent fired = shadowOf(scheduled.operation).getSavedIntent();
		assertEquals(HolicAlarmBroadcastReceiver.class.getName(), fired.getComponent().getClassName());
		// The fired intent names the alarm by its identifier under alarm.identifier. -1 is only
		// the default if the extra is missing.
		assertEquals(saved.getIdentifier(), fired.getLongExtra("alarm.identifier", -1L));
		assertEquals(true, screen.isFinishing());

		AlarmSettingActivity second = addAlarm(app);
		// The second alarm has the same time and day. Saving it shows a dialog, keeps the screen
		// open and leaves a single stored alarm.
		assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(false, second.isFinishing());
		assertEquals(1, AppContext.getHolicAlarmManager().loadAlarms().size());
	}
}
