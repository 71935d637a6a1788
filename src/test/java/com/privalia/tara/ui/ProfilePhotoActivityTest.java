/*
 * Follows a profile photo change from the main screen's profile menu through the photo screen's
 * album pick to the server and back. The test opens the profile fragment and taps its image to get
 * the intent for ProfilePhotoActivity. It picks the album option, hands back a temporary file as
 * the picked image, and waits for the upload to finish. It then checks that the stored member, a
 * fresh login answer, the profile fragment's member and the side menu all carry the same new URL.
 * Activities built separately don't pass results to each other here, so every result is delivered
 * by hand with receiveResult.
 */
package com.privalia.tara.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.privalia.honeyside.R;
import com.privalia.tara.data.Member;
import com.privalia.tara.profile.ProfileTestSupport;
import com.privalia.tara.util.AppPreferences;

import java.io.File;
import java.io.FileOutputStream;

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
public class ProfilePhotoActivityTest {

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
	public void aPhotoPickedFromTheAlbumBecomesTheMembersImageOnTheProfileAndTheMenu() throws Exception {
		SlideMainActivity main = Robolectric.buildActivity(SlideMainActivity.class).setup().get();
		main.onMenuSelected(0, main.getResources().getInteger(R.integer.menu_key_profile));
		// The menu's fragment transaction is committed asynchronously; running pending
		// transactions makes the fragment tagged tag and its view available now.
		main.getSupportFragmentManager().executePendingTransactions();
		main.getSupportFragmentManager().findFragmentByTag("tag").getView().findViewById(R.id.imgProfile).performClick();
		// The request is read as for-result, and the same intent is reused later to deliver the
		// photo screen's answer back to main.
		Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
		ProfilePhotoActivity activity = Robolectric.buildActivity(ProfilePhotoActivity.class, intent).setup().get();
		activity.findViewById(R.id.imgOption).performClick();
		// Option item 1 starts the album pick, which the ACTION_PICK check below confirms.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());

		// The temporary file gives the pick result a real file URI for the screen to read and
		// upload.
		File photo = File.createTempFile("album", ".png");
		try (FileOutputStream out = new FileOutputStream(photo)) {
			out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G'});
		}
		// Delivers the picker's answer as if the album had returned this file.
		shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

		// The stored URL is read only once the screen is finishing, when the upload answer has
		// been handled.
		String url = TestBackend.await(() -> activity.isFinishing() ? AppPreferences.getLoginMember(activity).getProfileImageUrl() : null);
		// The URL must be served by this test backend; passing it as the message shows the actual
		// URL on failure.
		assertTrue(url, url.startsWith(server.baseUrl()));
		// Logging in again and reading profile_image_url shows that the server kept the new image,
		// not only the app.
		assertEquals(url, ProfileTestSupport.call(server, "v3/auth/email.json", "email=fan%40example.com&passwd=honey1234", null)
				.getJSONObject("member").getString("profile_image_url"));
		// the photo screen's answer reaches the profile header and the side menu's header
		shadowOf(main).receiveResult(intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
		// The result may schedule fragment work, so pending transactions run before the fragment's
		// arguments are read.
		main.getSupportFragmentManager().executePendingTransactions();
		assertEquals(url, ((Member) main.getSupportFragmentManager().findFragmentByTag("tag").getArguments().getParcelable("member")).getProfileImageUrl());
		assertEquals(url, main.menuAdapter.user.getProfileImageUrl());
	}
}
