/*
 * Sends a password reset from one screen twice against a fresh backend. An unknown address must
 * bring the server's refusal in a dialog. The fan's address must start the completion screen with
 * that email passed along. The same screen instance is reused, so the second attempt runs with the
 * first dialog already shown.
 */
package com.privalia.tara.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.privalia.honeyside.R;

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
public class MemberResetPwActivityTest {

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
	public void aPasswordResetGoesToTheServerAndShowsWhereTheNewOneWent() throws Exception {
		MemberResetPwActivity reset = Robolectric.buildActivity(MemberResetPwActivity.class).setup().get();
		((EditText) reset.findViewById(R.id.edtResetEmail)).setText("nobody@example.com");
		reset.findViewById(R.id.button).performClick();
		// The latest dialog is null until one is shown, so this waits for the server's answer to
		// the unknown address.
		TestBackend.await(() -> ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("No member has this email.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		((EditText) reset.findViewById(R.id.edtResetEmail)).setText("fan@example.com");
		reset.findViewById(R.id.button).performClick();
		Intent done = TestBackend.await(() -> shadowOf(reset).getNextStartedActivity());
		assertEquals(MemberResetPwCompleteActivity.class.getName(), done.getComponent().getClassName());
		// The completion screen is given the address the reset was sent for under the email extra.
		assertEquals("fan@example.com", done.getStringExtra("email"));
	}
}
