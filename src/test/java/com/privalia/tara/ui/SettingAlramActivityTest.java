/*
 * Logs a member in against a fresh test backend, turns the notice alarm on locally, and taps its
 * box on the alarm settings screen. The test checks that the alarm goes off in local preferences
 * at once and, after a wait, in the member's settings on the server.
 */
package com.privalia.tara.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.CheckBox;

import com.privalia.honeyside.R;
import com.privalia.tara.profile.ProfileTestSupport;
import com.privalia.tara.util.AppPreferences;

import org.json.JSONObject;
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
public class SettingAlramActivityTest {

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
	public void turningTheNoticeAlarmOffIsSavedOnTheServer() throws Exception {
		String token = SlideMainActivityTest.logIn("fan@example.com", "honey1234");
		// Preset on, so the single tap turns it off.
		AppPreferences.setAlarmNotice(RuntimeEnvironment.getApplication(), true);
		SettingAlramActivity activity = Robolectric.setupActivity(SettingAlramActivity.class);

		((CheckBox) activity.findViewById(R.id.alram_btn_notice)).performClick();

		// The local flag changes at once; the server save happens later, hence the wait below.
		assertFalse(AppPreferences.isAlarmNotice(activity));
		TestBackend.await(() -> {
			try {
				String flag = ProfileTestSupport.call(server, "v3/member/setting.json", null, token).getJSONObject("setting").getString("notice_flag");
				// Returning null keeps the wait going until the server reports N; a failed call
				// ends the test as an AssertionError.
				return "N".equals(flag) ? flag : null;
			} catch (Exception e) {
				throw new AssertionError(e);
			}
		});
	}
}
