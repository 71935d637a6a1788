/*
 * Drives the host-choice screen in the mode opened for a member whose host was deleted. The
 * @Before step starts a fresh backend and logs in the fan account, so the screen runs for a
 * logged-in member. The test waits for the host list to load, then checks that confirming with
 * nothing chosen only shows a prompt. It then picks the row at adapter position 1, confirms, and
 * expects the main screen with main host 2 stored on the login member.
 */
package com.privalia.tara.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.privalia.honeyside.R;
import com.privalia.tara.util.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import server.BackendServer;
import server.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class FanSettingActivityTest {

	/**
	 * Set in logIn and passed to TestBackend.stop after each test, so every test's server is shut
	 * down even when an assertion fails.
	 */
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
	public void aMemberWhoseHostWasDeletedPicksAnotherThenReachesTheMainScreen() throws Exception {
		FanSettingActivity activity = Robolectric.buildActivity(FanSettingActivity.class,
				new Intent().putExtra("fan_setting_input_type", "fan_setting_deleted_host")).setup().get();
		RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
		// The lambda yields null until the adapter has at least one row, and await keeps polling
		// while it gets null, so the list is loaded past this line.
		TestBackend.await(() -> list.getAdapter().getItemCount() > 0 ? true : null);

		activity.findViewById(R.id.layoutButton).performClick();
		assertEquals(activity.getString(R.string.please_select_your_best_host),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// With no host picked, the click must stop at the dialog and start no other screen.
		assertNull(shadowOf(activity).getNextStartedActivity());

		// RecyclerView creates view holders only during layout, so without an exact 600 by 2000
		// measure and layout, findViewHolderForAdapterPosition would return null below.
		list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 600, 2000);
		list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.layoutMenuItem).performClick();
		activity.findViewById(R.id.layoutButton).performClick();
		Intent main = TestBackend.await(() -> shadowOf(activity).getNextStartedActivity());
		assertEquals(SlideMainActivity.class.getName(), main.getComponent().getClassName());
		// Tapping the row at adapter position 1 must leave main host seq 2 on the stored login
		// member, which ties the list order to the test data.
		assertEquals(2, AppPreferences.getLoginMember(activity).getMainHostMember().getMemberSeq());
	}
}
