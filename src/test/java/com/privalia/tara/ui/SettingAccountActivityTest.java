/*
 * Checks the account settings screen against a test backend. Each test logs a member in, marks
 * Facebook as linked locally and opens the screen, then acts on one row and asks the server what
 * it now holds. Log-out and leaving share confirmAndAwaitIntro, which taps a row, confirms its
 * dialog and waits for the next activity the screen starts.
 */
package com.privalia.tara.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;

import com.privalia.honeyside.R;
import com.privalia.tara.IntroActivity;
import com.privalia.tara.profile.ProfileTestSupport;
import com.privalia.tara.util.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import server.BackendServer;
import server.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class SettingAccountActivityTest {

	private BackendServer server;
	private String token;
	private SettingAccountActivity activity;

	@Before
	public void openAccount() throws Exception {
		// Each test gets a fresh backend, and stopBackend shuts it down afterwards.
		server = TestBackend.start();
		// The token is kept so the server can be queried directly as this member later.
		token = SlideMainActivityTest.logIn("fan@example.com", "honey1234");
		// Preset so the Facebook box starts checked and the tap in the last test unlinks rather
		// than links.
		AppPreferences.setFacebookConnect(RuntimeEnvironment.getApplication(), true);
		activity = Robolectric.buildActivity(SettingAccountActivity.class).setup().get();
	}

	@After
	public void stopBackend() {
		TestBackend.stop(server);
	}

	/**
	 * row is a view id; waiting for a started activity also lets the screen's server call finish
	 * first.
	 */
	private Intent confirmAndAwaitIntro(int row) throws Exception {
		activity.findViewById(row).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		return TestBackend.await(() -> shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void loggingOutEndsTheSessionOnTheServer() throws Exception {
		Intent intro = confirmAndAwaitIntro(R.id.account_list_logout);
		assertEquals(IntroActivity.class.getName(), intro.getComponent().getClassName());
		// A settings query with the old token answers result 0 and the stored token is cleared to
		// an empty string, so the session ends on both sides.
		assertEquals(0, ProfileTestSupport.call(server, "v3/member/setting.json", null, token).getInt("result"));
		assertEquals("", AppPreferences.getLoginToken(activity));
	}

	@Test
	public void leavingDeletesTheMember() throws Exception {
		confirmAndAwaitIntro(R.id.account_list_member_leave);
		// After leaving, signing in with the same email and password answers result 0, so the
		// member is gone from the server.
		assertEquals(0, ProfileTestSupport.call(server, "v3/auth/email.json", "email=fan%40example.com&passwd=honey1234", null).getInt("result"));
	}

	@Test
	public void unlinkingFacebookIsSavedAndAFailedTwitterSignInLinksNothing() throws Exception {
		((CheckBox) activity.findViewById(R.id.account_facebook_login)).performClick();
		// The supplier yields null while the Facebook flag is still set, so the wait ends once the
		// untick is saved locally.
		TestBackend.await(() -> AppPreferences.isFacebookConnect(activity) ? null : true);
		assertEquals("N", ProfileTestSupport.call(server, "v3/member/setting.json", null, token).getJSONObject("setting").getString("facebook_flag"));

		((CheckBox) activity.findViewById(R.id.account_twitter_login)).performClick();
		// No Twitter sign-in completes here, so the box stays unchecked and the server keeps
		// twitter_flag at N.
		assertFalse(((CheckBox) activity.findViewById(R.id.account_twitter_login)).isChecked());
		assertEquals("N", ProfileTestSupport.call(server, "v3/member/setting.json", null, token).getJSONObject("setting").getString("twitter_flag"));
	}
}
