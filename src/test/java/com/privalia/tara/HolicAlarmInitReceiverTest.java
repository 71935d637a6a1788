/*
 * Checks the boot receiver: when the device finishes booting, alarms stored through the app's
 * alarm manager are scheduled again with AlarmManager, but only the enabled ones.
 */
package com.privalia.tara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;

import com.privalia.tara.data.AlarmItemData;
import com.privalia.tara.data.AppContext;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class HolicAlarmInitReceiverTest {

	@Test
	public void afterARestartEachEnabledAlarmIsScheduledAgainAndADisabledOneIsNot() {
		Context context = RuntimeEnvironment.getApplication();
		AlarmItemData enabled = new AlarmItemData(true, context);
		enabled.setEnabled(true);
		AlarmItemData disabled = new AlarmItemData(true, context);
		disabled.setEnabled(false);
		List<AlarmItemData> alarms = new ArrayList<AlarmItemData>();
		alarms.add(enabled);
		alarms.add(disabled);
		// Storing both first gives the receiver one enabled and one disabled alarm to read.
		AppContext.getHolicAlarmManager().saveAlarms(alarms);

		// Setting the package limits the broadcast to this app's receivers; idling the main looper
		// then delivers it.
		context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(context.getPackageName()));
		shadowOf(android.os.Looper.getMainLooper()).idle();

		ShadowAlarmManager alarmManager = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
		assertEquals(1, alarmManager.getScheduledAlarms().size());
		ShadowAlarmManager.ScheduledAlarm scheduled = alarmManager.getNextScheduledAlarm();
		// it wakes a sleeping device
		assertEquals(AlarmManager.RTC_WAKEUP, scheduled.getType());
		Calendar fires = Calendar.getInstance();
		fires.setTimeInMillis(scheduled.getTriggerAtMs());
		// getTime is compared as minutes after midnight, so 7:30 would be 7 * 60 + 30 = 450.
		assertEquals(enabled.getTime(), fires.get(Calendar.HOUR_OF_DAY) * 60 + fires.get(Calendar.MINUTE));
		// Allows the trigger up to a minute in the past as slack.
		assertTrue(scheduled.getTriggerAtMs() > System.currentTimeMillis() - 60000);
		// The pending intent must carry the enabled alarm's identifier under "alarm.identifier";
		// getLongExtra gives -1 when it is missing.
		assertEquals(enabled.getIdentifier(), shadowOf(scheduled.operation).getSavedIntent().getLongExtra("alarm.identifier", -1));
	}
}
