/*
 * Walks the sign-up flows screen by screen against a fresh backend. The first flow is an email
 * join through introduction, terms, privacy, email, birth, host choice, profile and completion.
 * The second is a Twitter account from privacy through the main host to the hosts to follow. The
 * third is a Facebook account from the intro screen's sign-in callback through terms. The static
 * helpers are shared steps: next waits for the screen the current one started, asserts its class
 * and builds it from that intent, so every transition is both checked and carried forward. Each
 * flow ends by reading the stored login member through AppPreferences.
 */
package com.privalia.tara.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.privalia.honeyside.R;
import com.privalia.tara.IntroActivity;
import com.privalia.tara.util.AppPreferences;

import java.text.SimpleDateFormat;

import org.json.JSONObject;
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
public class JoinTest {

	/**
	 * Started before and stopped after each test.
	 */
	private BackendServer server;

	@Before
	public void startBackend() throws Exception {
		server = TestBackend.start();
		// the Facebook SDK's event logger asks Play services for the advertising id; there is none here
		shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
	}

	@After
	public void stopBackend() {
		TestBackend.stop(server);
	}

	/** Opens the screen that the given one started, checking which it is. */
	static <T extends Activity> T next(Activity from, Class<T> expected) throws Exception {
		// await returns the first non-null started intent, so this blocks until the current screen
		// has moved on.
		Intent intent = TestBackend.await(() -> shadowOf(from).getNextStartedActivity());
		// Fails if the screen started is not the expected one, before any further step runs on it.
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		// setup takes the activity through create, start and resume, so the returned screen is
		// ready for clicks.
		return Robolectric.buildActivity(expected, intent).setup().get();
	}

	/**
	 * The cast is unchecked, so the id must belong to an EditText on that screen.
	 */
	static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	@Test
	public void aNewMemberJoinsByEmailThroughTheHostChoiceToTheMainScreen() throws Exception {
		JoinIntroduceActivity introduce = Robolectric.buildActivity(JoinIntroduceActivity.class,
				new Intent().putExtra("move_type", "normal")).setup().get();
		// One click per page; pageCount clicks move past the last introduction page, which is what
		// starts the terms screen.
		for (int page = 0; page < introduce.pageCount; page++)
			introduce.findViewById(R.id.button).performClick();
		MemberConfirmTermsActivity terms = next(introduce, MemberConfirmTermsActivity.class);
		terms.findViewById(R.id.button).performClick();
		MemberConfirmPrivacyActivity privacy = next(terms, MemberConfirmPrivacyActivity.class);
		privacy.findViewById(R.id.button).performClick();

		MemberJoinEmailActivity email = next(privacy, MemberJoinEmailActivity.class);
		type(email, R.id.edtJoinPassword, "secret99");
		email.findViewById(R.id.button).performClick();
		// Only the password is filled in, so the email check must refuse with the write_email
		// message and start nothing.
		assertEquals(email.getString(R.string.write_email), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertNull(shadowOf(email).getNextStartedActivity());
		// Dismissing this dialog first lets the later await tell the server's dialog apart, since
		// it waits for the latest dialog to be showing.
		ShadowAlertDialog.getLatestAlertDialog().dismiss();
		type(email, R.id.edtJoinEmail, "fan@example.com");
		email.findViewById(R.id.button).performClick();
		TestBackend.await(() -> ShadowAlertDialog.getLatestAlertDialog().isShowing() ? ShadowAlertDialog.getLatestAlertDialog() : null);
		// An email already in use is refused by the server with this message, and the screen stays
		// open for another try.
		assertEquals("This email cannot be used.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		type(email, R.id.edtJoinEmail, "new@example.com");
		email.findViewById(R.id.button).performClick();

		MemberJoinBirthActivity birth = next(email, MemberJoinBirthActivity.class);
		type(birth, R.id.edt_join_name, "New Fan");
		type(birth, R.id.edt_join_year, "2000");
		type(birth, R.id.edt_join_month, "5");
		type(birth, R.id.edt_join_day, "17");
		// The birth screen moves on from an action bar menu item rather than a button, so it is
		// tapped through tapMenuItem.
		TestBackend.tapMenuItem(birth, R.id.btn_next);

		FanSettingActivity hosts = next(birth, FanSettingActivity.class);
		RecyclerView list = (RecyclerView) hosts.findViewById(R.id.recyclerView);
		TestBackend.await(() -> list.getAdapter().getItemCount() > 0 ? true : null);
		// Rows get view holders only after layout; without this the row lookup below returns null.
		layOut(list);
		list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layoutMenuItem).performClick();
		hosts.findViewById(R.id.layoutButton).performClick();

		MemberJoinProfileActivity profile = next(hosts, MemberJoinProfileActivity.class);
		profile.findViewById(R.id.button).performClick();
		MemberJoinCompleteActivity complete = next(profile, MemberJoinCompleteActivity.class);
		TestBackend.tapMenuItem(complete, R.id.btn_done);
		next(complete, SlideMainActivity.class);
		assertEquals("New Fan", AppPreferences.getLoginMember(complete).getName());
		// Choosing row 0 on the host screen leaves main host seq 1 on the new member.
		assertEquals(1, AppPreferences.getLoginMember(complete).getMainHostMember().getMemberSeq());
		// The registration date is stored as text in this pattern; being within 60000 ms of now
		// shows it was set when this join ran.
		long joined = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(AppPreferences.getLoginMember(complete).getRegDate()).getTime();
		assertTrue(Math.abs(System.currentTimeMillis() - joined) < 60000);
	}

	/**
	 * A fixed exact 600 by 2000 size gives the rows room, so findViewHolderForAdapterPosition
	 * returns holders for the first rows.
	 */
	static void layOut(RecyclerView list) {
		list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 600, 2000);
	}

	@Test
	public void aTwitterAccountJoinsThroughTheMainHostAndTheHostsToFollow() throws Exception {
		// Starts at the privacy screen in sns mode, with the Twitter account as a JSON string of
		// id and name in sns_data.
		MemberConfirmPrivacyActivity privacy = Robolectric.buildActivity(MemberConfirmPrivacyActivity.class, new Intent()
				.putExtra("move_type", "sns_type").putExtra("sns_type", "twitter")
				.putExtra("sns_data", "{\"id\":\"tw-9\",\"name\":\"Tweety\"}")).setup().get();
		FollowSettingActivity follows = follows(privacy);
		RecyclerView list = (RecyclerView) follows.findViewById(R.id.recyclerView);
		layOut(list);
		// row 0 follows or unfollows all; Joon's row follows him
		list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.layoutMenuItem).performClick();
		// Following is answered by the server later; row 0 is the all row, so adapter position 2
		// is host index 1, and the wait ends once that host reports following.
		TestBackend.await(() -> follows.hosts.get(1).isFollowing() ? true : null);
		follows.findViewById(R.id.button).performClick();
		next(follows, SlideMainActivity.class);
		assertEquals("Tweety", AppPreferences.getLoginMember(follows).getName());
		assertEquals(true, follows.hosts.get(0).isFollowing());
	}

	/** Agrees to the privacy terms and picks the first main host; the next screen lists the three hosts. */
	static FollowSettingActivity follows(MemberConfirmPrivacyActivity privacy) throws Exception {
		// In sns mode, agreeing to privacy leads to the main host choice.
		privacy.findViewById(R.id.button).performClick();
		FanSettingActivity mainHost = next(privacy, FanSettingActivity.class);
		RecyclerView hosts = (RecyclerView) mainHost.findViewById(R.id.recyclerView);
		TestBackend.await(() -> hosts.getAdapter().getItemCount() > 0 ? true : null);
		layOut(hosts);
		// Row 0 is the first host, chosen as main host.
		hosts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layoutMenuItem).performClick();
		mainHost.findViewById(R.id.layoutButton).performClick();
		FollowSettingActivity follows = next(mainHost, FollowSettingActivity.class);
		// The hosts to follow load asynchronously; the wait ends only at exactly three hosts,
		// matching the test data.
		TestBackend.await(() -> follows.hosts.size() == 3 ? true : null);
		return follows;
	}

	@Test
	public void aNewFacebookAccountGoesThroughTheTermsToTheHostsToFollow() throws Exception {
		IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
		// Calls the Facebook graph callback directly with a user JSON and a null response, so no
		// SDK login or network runs. An id not yet registered leads to the terms screen.
		new FacebookSignInCallback(intro).onCompleted(new JSONObject("{\"id\":\"fb-7\",\"name\":\"Facey\",\"gender\":\"female\"}"), null);
		MemberConfirmTermsActivity terms = next(intro, MemberConfirmTermsActivity.class);
		terms.findViewById(R.id.button).performClick();
		// the hosts are listed once the account is a member
		assertEquals("Facey", AppPreferences.getLoginMember(follows(next(terms, MemberConfirmPrivacyActivity.class))).getName());
		// The graph gender female is stored on the member as "f".
		assertEquals("f", AppPreferences.getLoginMember(terms).getGender());
	}
}
