/*
 * Robolectric tests that start the test backend, log a fan in and open the profile entry of the
 * main screen. They check that name and gender edits reach the server and that the candy button
 * opens the member's purchase history. Each test gets a fresh backend from openProfile, which
 * stopBackend shuts down afterwards. What the server stored is read back over HTTP through
 * ProfileTestSupport.call, not from the app's own copy.
 */
package com.privalia.tara.profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.privalia.honeyside.R;
import com.privalia.tara.ui.CandyStorePurchaseActivity;
import com.privalia.tara.ui.SlideMainActivity;
import com.privalia.tara.ui.SlideMainActivityTest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import server.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {

	private BackendServer server;
	private SlideMainActivity activity;

	@Before
	public void openProfile() throws Exception {
		server = TestBackend.start();
		// The login has to happen before the activity is built, so that the main screen starts
		// with a logged-in member.
		SlideMainActivityTest.logIn("fan@example.com", "honey1234");
		activity = Robolectric.buildActivity(SlideMainActivity.class).setup().get();
		activity.onMenuSelected(0, activity.getResources().getInteger(R.integer.menu_key_profile));
		// Runs the fragment switch requested by onMenuSelected now, so the profile views exist for
		// the findViewById calls in the tests.
		activity.getSupportFragmentManager().executePendingTransactions();
	}

	@After
	public void stopBackend() {
		TestBackend.stop(server);
	}

	private JSONObject serverMember() throws Exception {
		// Logs in again with the same credentials and takes the "member" object of the reply, so
		// the assertions see the server's record. The form is URL-encoded, which is why "@" is
		// written as %40.
		return ProfileTestSupport.call(server, "v3/auth/email.json", "email=fan%40example.com&passwd=honey1234", null).getJSONObject("member");
	}

	@Test
	public void theNameAndGenderAreSavedOnTheServerAndAnEmptyNameIsRefused() throws Exception {
		EditText name = (EditText) activity.findViewById(R.id.editName);
		activity.findViewById(R.id.btnNameDelete).performClick();
		activity.findViewById(R.id.btnNameConfirm).performClick();
		// Confirming after the name was deleted must only raise the please_write_name toast.
		assertEquals(activity.getString(R.string.please_write_name), ShadowToast.getTextOfLatestToast());

		name.setText("Honey Fan");
		activity.findViewById(R.id.btnNameConfirm).performClick();
		// await polls until the lambda returns non-null. The name field losing its key listener is
		// the sign that the save finished, so the server is read only after that.
		TestBackend.await(() -> name.getKeyListener() == null ? true : null);
		assertEquals("Honey Fan", serverMember().getString("name"));

		activity.findViewById(R.id.imgGender).performClick();
		AlertDialog genders = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(genders).clickOnItem(0);
		genders.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Item 0 of the gender dialog gives "m". The test waits until the stored login member has
		// that gender before it asks the server.
		TestBackend.await(() -> "m".equals(com.privalia.tara.util.AppPreferences.getLoginMember(activity).getGender()) ? true : null);
		assertEquals("m", serverMember().getString("gender"));
	}

	@Test
	public void theCandyButtonListsTheMembersCandyHistory() throws Exception {
		activity.findViewById(R.id.imgCandyStore).performClick();
		CandyStorePurchaseActivity history = TestBackend.await(() -> {
			android.content.Intent next = shadowOf(activity).getNextStartedActivity();
			return next == null ? null : Robolectric.buildActivity(CandyStorePurchaseActivity.class, next).setup().get();
		});
		android.widget.ListView list = (android.widget.ListView) history.findViewById(R.id.list_candy_history);
		// The history screen lists exactly one purchase for this member.
		assertEquals(1, list.getAdapter().getCount());
	}
}
