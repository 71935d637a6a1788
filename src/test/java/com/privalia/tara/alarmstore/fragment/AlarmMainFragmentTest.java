/*
 * Shows the alarm entry of the main screen's menu with one stored, scheduled alarm for member 100.
 * It checks that turning the alarm off disables the stored copy and cancels its AlarmManager
 * schedule. It also checks that adding an alarm, once confirmed in the dialog, is refused by the
 * backend for lack of candies.
 */
package com.privalia.tara.alarmstore.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.privalia.honeyside.R;
import com.privalia.tara.data.AlarmItemData;
import com.privalia.tara.data.AppContext;
import com.privalia.tara.data.Member;
import com.privalia.tara.ui.SlideMainActivity;
import com.privalia.tara.util.AlarmStore;
import com.privalia.tara.util.AppPreferences;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.AlarmsData;
import server.BackendServer;
import server.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class AlarmMainFragmentTest {

	private BackendServer server;

	@Before
	public void startBackend() throws Exception {
		server = TestBackend.start();
	}

	@After
	public void stopBackend() {
		TestBackend.stop(server);
	}

	@Test
	public void theAlarmEntryListsTheAlarmsTogglesThemAndAddingWithTooFewCandiesIsRefused() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Member member = new Member();
		member.setMemberSeq(100);
		AppPreferences.saveLoginMember(app, member);
		AlarmItemData alarm = new AlarmItemData(true, app);
		List<AlarmItemData> alarms = new ArrayList<AlarmItemData>();
		alarms.add(alarm);
		AppContext.getHolicAlarmManager().saveAlarms(alarms);
		// The alarm is scheduled first, so switching it off has a pending alarm to cancel.
		AlarmStore.scheduleAlarm(alarm, app);

		SlideMainActivity activity = Robolectric.buildActivity(SlideMainActivity.class).setup().get();
		// Selecting the alarm menu key swaps the fragment in the content frame. Idling the looper
		// runs that transaction.
		activity.onMenuSelected(0, app.getResources().getInteger(R.integer.menu_key_alarm));
		shadowOf(Looper.getMainLooper()).idle();
		AlarmMainFragment fragment = (AlarmMainFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
		// The list is inside the fragment's pager and exists only once its page is created, so it
		// is awaited.
		ListView list = TestBackend.await(() -> (ListView) fragment.pager.findViewById(R.id.alarm_list));
		// Row 0 is taken straight from the adapter without layout, which is enough to click its
		// on/off button.
		View row = list.getAdapter().getView(0, null, list);
		row.findViewById(R.id.btnOnOff).performClick();
		assertFalse(AppContext.getHolicAlarmManager().loadAlarms().get(0).isEnabled());
		// With the only alarm off, nothing is left scheduled.
		assertNull(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());

		fragment.pager.findViewById(R.id.btn_alarm_add).performClick();
		// The add button opens a confirmation dialog, and accepting it sends the request the
		// backend refuses.
		TestBackend.await(ShadowAlertDialog::getLatestAlertDialog);
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// the timeline shown first may toast too: the candy message is looked for among all toasts
		TestBackend.await(() -> ShadowToast.showedToast("You do not have enough candies.") ? true : null);
		// The refused add leaves the balance at 500.
		assertEquals(500, AlarmsData.candies(server, 100));
	}
}
