/*
 * Opens the settings entry of the main screen for a logged-in fan and checks that three of its
 * rows each start their own screen.
 */
package com.privalia.tara.profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.privalia.honeyside.R;
import com.privalia.tara.ui.SettingAccountActivity;
import com.privalia.tara.ui.SettingAlramActivity;
import com.privalia.tara.ui.SettingPrivacyActivity;
import com.privalia.tara.ui.SlideMainActivity;
import com.privalia.tara.ui.SlideMainActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;
import server.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

	private BackendServer server;

	@Before
	public void logIn() throws Exception {
		server = TestBackend.start();
		SlideMainActivityTest.logIn("fan@example.com", "honey1234");
	}

	@After
	public void stopBackend() {
		TestBackend.stop(server);
	}

	@Test
	public void theSettingRowsOpenTheirScreens() {
		SlideMainActivity activity = Robolectric.buildActivity(SlideMainActivity.class).setup().get();
		activity.onMenuSelected(0, activity.getResources().getInteger(R.integer.menu_key_setting));
		activity.getSupportFragmentManager().executePendingTransactions();

		// rows and screens are parallel arrays: row i must start screens[i], so a new row needs
		// its class added at the same index.
		int[] rows = {R.id.setting_list_account, R.id.setting_list_noti, R.id.setting_list_terms};
		Class<?>[] screens = {SettingAccountActivity.class, SettingAlramActivity.class, SettingPrivacyActivity.class};
		for (int i = 0; i < rows.length; i++) {
			activity.findViewById(rows[i]).performClick();
			// getNextStartedActivity consumes the intent, so each pass sees only what its own
			// click started. A row that starts nothing gives null here.
			Intent next = shadowOf(activity).getNextStartedActivity();
			assertEquals(screens[i].getName(), next.getComponent().getClassName());
		}
	}
}
