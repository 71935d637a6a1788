/*
 * Logs in through the email screen twice against a fresh backend. A wrong password must show the
 * server's message as a toast and start nothing. The right one must open the main screen, store
 * member 100 as the logged-in member and turn auto login on. The private logIn helper builds a new
 * screen for each attempt, so the two share no screen state.
 */
package com.privalia.tara.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.privalia.honeyside.R;
import com.privalia.tara.util.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import server.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class MemberLoginActivityTest {

	private BackendServer server;

	@Before
	public void startBackend() throws Exception {
		server = TestBackend.start();
	}

	@After
	public void stopBackend() {
		TestBackend.stop(server);
	}

	/**
	 * Returns right after the click; the server's answer comes later, so callers await its
	 * effects.
	 */
	private MemberLoginActivity logIn(String email, String password) {
		MemberLoginActivity activity = Robolectric.buildActivity(MemberLoginActivity.class).setup().get();
		((EditText) activity.findViewById(R.id.edtLoginEmail)).setText(email);
		((EditText) activity.findViewById(R.id.edtLoginPassword)).setText(password);
		activity.findViewById(R.id.button).performClick();
		return activity;
	}

	@Test
	public void theRightPasswordOpensTheMainScreenAndAWrongOneShowsTheServersMessage() throws Exception {
		MemberLoginActivity wrong = logIn("fan@example.com", "nope");
		// The latest toast text is null until one is shown, so await returns the server's message
		// once it arrives.
		assertEquals("The email or password is not right.", TestBackend.await(ShadowToast::getTextOfLatestToast));
		// Checked after the toast appears, so the failed login has been fully handled and started
		// no screen.
		assertNull(shadowOf(wrong).getNextStartedActivity());

		MemberLoginActivity right = logIn("fan@example.com", "honey1234");
		Intent main = TestBackend.await(() -> shadowOf(right).getNextStartedActivity());
		assertEquals(SlideMainActivity.class.getName(), main.getComponent().getClassName());
		assertEquals(100, AppPreferences.getLoginMember(right).getMemberSeq());
		assertEquals(true, AppPreferences.isAutoLogin(right));
	}
}
