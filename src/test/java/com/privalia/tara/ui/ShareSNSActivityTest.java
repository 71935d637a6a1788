/*
 * Tests sharing a timeline post to a Facebook page from the share screen. Setup logs a member in,
 * sets its write flag, saves it back, and installs a Facebook access token that holds page
 * permissions. Each test opens the screen on post 11, taps the Facebook button and then the left
 * button, and reads the post's Facebook share count from the server. That count separates a share
 * that went out from one that did not.
 */
package com.privalia.tara.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.privalia.honeyside.R;
import com.privalia.tara.data.Member;
import com.privalia.tara.profile.ProfileTestSupport;
import com.privalia.tara.util.AppPreferences;

import java.util.Arrays;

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
public class ShareSNSActivityTest {

	private BackendServer server;
	private String token;

	@Before
	public void logInAsHost() throws Exception {
		server = TestBackend.start();
		token = SlideMainActivityTest.logIn("fan@example.com", "honey1234");
		Member member = AppPreferences.getLoginMember(RuntimeEnvironment.getApplication());
		// Setting the write flag to Y lets the member share the post as a host, to the Facebook
		// page.
		member.setWriteFlag("Y");
		AppPreferences.saveLoginMember(RuntimeEnvironment.getApplication(), member);
		// The member signed in to Facebook with the page permissions before.
		FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication());
		// The token already holds manage_pages and publish_pages, so the screen can share without
		// first starting a sign-in.
		AccessToken.setCurrentAccessToken(new AccessToken("page-token", "0", "fb-100",
				Arrays.asList("manage_pages", "publish_pages"), null, null, null, null));
	}

	@After
	public void stopBackend() {
		TestBackend.stop(server);
	}

	@Test
	public void aHostsPostSharedToTheFacebookPageIsCounted() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareSNSActivity.class);
		intent.putExtra("feed_messages", "Live tonight");
		intent.putExtra("timeline_seq", 11L);
		intent.putExtra("timeline_type", "T");
		intent.putExtra("type", "timeline");
		ShareSNSActivity activity = Robolectric.buildActivity(ShareSNSActivity.class, intent).setup().get();

		activity.findViewById(R.id.buttonFacebook).performClick();
		activity.findViewById(R.id.btnLeft).performClick();
		String done = activity.getString(R.string.write_complete_share_sns);
		// Sharing is done when the info text shows the share-complete string; the supplier yields
		// null until then.
		TestBackend.await(() -> done.equals(((TextView) activity.findViewById(R.id.textViewSNSInfo)).getText().toString()) ? true : null);

		// The cancelled test, which shares nothing, reads 1 from the same call, so 2 here shows
		// the screen counted exactly one share.
		assertEquals(2, ProfileTestSupport.call(server, "v3/timeline/11/count/share.json", "share_type=facebook", token)
				.getJSONObject("share").getInt("facebook"));
	}

	@Test
	public void aCancelledFacebookSignInLeavesFacebookSharingOff() throws Exception {
		// With no current token, the Facebook button starts a sign-in activity for a result.
		AccessToken.setCurrentAccessToken(null);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareSNSActivity.class);
		intent.putExtra("timeline_seq", 11L);
		intent.putExtra("type", "timeline");
		ShareSNSActivity activity = Robolectric.buildActivity(ShareSNSActivity.class, intent).setup().get();

		activity.findViewById(R.id.buttonFacebook).performClick();
		Intent signIn = shadowOf(activity).getNextStartedActivityForResult().intent;
		// Cancelling that sign-in is fed back as the result, so Facebook stays off and the left
		// button sends nothing to it.
		shadowOf(activity).receiveResult(signIn, Activity.RESULT_CANCELED, null);
		activity.findViewById(R.id.btnLeft).performClick();

		assertEquals(1, ProfileTestSupport.call(server, "v3/timeline/11/count/share.json", "share_type=facebook", token)
				.getJSONObject("share").getInt("facebook"));
	}
}
