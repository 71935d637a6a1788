/*
 * Tests the screen where a host writes a timeline message. Setup logs in as a host, and open
 * starts the screen for move_timeline. To attach a photo or a recorded sound, a test answers the
 * screen's activity-for-result with a result it builds itself, then posts and follows the screen
 * to the share screen it starts. The new post is then read from the server, by the number passed
 * to the share screen, to check its text, media and audio length. An empty message is refused with
 * a toast.
 */
package com.privalia.tara.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.privalia.honeyside.R;
import com.privalia.tara.data.FeedImageData;
import com.privalia.tara.profile.ProfileTestSupport;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import server.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class TimelineExportMessageActivityTest {

	private BackendServer server;

	@Before
	public void logInAsHost() throws Exception {
		server = TestBackend.start();
		SlideMainActivityTest.logIn("mina@example.com", "mina1234");
	}

	@After
	public void stopBackend() {
		TestBackend.stop(server);
	}

	private TimelineExportMessageActivity open() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), TimelineExportMessageActivity.class);
		intent.putExtra("move_type", "move_timeline");
		return Robolectric.buildActivity(TimelineExportMessageActivity.class, intent).setup().get();
	}

	@Test
	public void aMessageWithAPhotoIsAddedAndOpensTheShareScreen() throws Exception {
		// The stub image is copied to a temporary file, so the screen uploads from a path of its
		// own.
		File picture = File.createTempFile("photo", ".png");
		Files.copy(Paths.get("stubs/server/images/community/feed.png"), picture.toPath(), StandardCopyOption.REPLACE_EXISTING);
		TimelineExportMessageActivity activity = open();
		// Builds the list the album answers with: one album image at sort number 0.
		FeedImageData image = new FeedImageData(FeedImageData.Type.ALBUM);
		image.setFilePath(picture.getAbsolutePath());
		image.setSortNum(0);
		ArrayList<FeedImageData> picked = new ArrayList<FeedImageData>();
		picked.add(image);
		// Lets the image pager lay out its add cell before it is searched for.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		// CommunityWriteTest.find locates the add button inside the image pager.
		CommunityWriteTest.find(activity.imagePager, R.id.layoutAdd, android.view.View.class).performClick();
		// The add button starts the album for a result; that request is answered RESULT_OK with
		// the picked list.
		shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
				new Intent().putParcelableArrayListExtra("image_list", picked));

		// The album's intent is also queued as started; taking it off means the next one read is
		// the share screen.
		shadowOf(activity).getNextStartedActivity(); // the album
		activity.messageEditText.setText("Rehearsal photo");
		activity.findViewById(R.id.button).performClick();
		// Posting completes later; the wait holds until the screen starts its next activity.
		Intent share = TestBackend.await(() -> shadowOf(activity).getNextStartedActivity());
		assertEquals(ShareSNSActivity.class.getName(), share.getComponent().getClassName());
		assertEquals("Rehearsal photo", share.getStringExtra("feed_messages"));
		assertEquals("I", share.getStringExtra("timeline_type"));
		assertTrue(activity.isFinishing());
		// The post is read with no token.
		org.json.JSONObject held = ProfileTestSupport.call(server, "v3/timeline/" + share.getLongExtra("timeline_seq", -1) + ".json", null, null)
				.getJSONObject("timeline");
		assertEquals("Rehearsal photo", held.getString("contents"));
		assertEquals(1, held.getJSONArray("media_url").length());
	}

	@Test
	public void aSoundMessageIsHeldWithItsLengthInSeconds() throws Exception {
		File sound = File.createTempFile("voice", ".wav");
		Files.copy(Paths.get("stubs/server/images/timeline/voice.wav"), sound.toPath(), StandardCopyOption.REPLACE_EXISTING);
		TimelineExportMessageActivity activity = open();
		activity.findViewById(R.id.layout_record).performClick();
		// The recorder's result gives the sound's path, the same path as its thumbnail, and a
		// length of 2000 ms.
		shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent()
				.putExtra("audio_url", sound.getPath()).putExtra("audio_thumb_url", sound.getPath()).putExtra("audio_duration", 2000L));
		// Removes the recorder's intent from the started queue.
		shadowOf(activity).getNextStartedActivity(); // the recorder
		activity.findViewById(R.id.button).performClick();
		Intent share = TestBackend.await(() -> shadowOf(activity).getNextStartedActivity());
		// The server holds the length in seconds, so the 2000 ms given becomes 2.
		assertEquals(2, ProfileTestSupport.call(server, "v3/timeline/" + share.getLongExtra("timeline_seq", -1) + ".json", null, null)
				.getJSONObject("timeline").getLong("audio_duration"));
	}

	@Test
	public void anEmptyMessageIsRefused() throws Exception {
		TimelineExportMessageActivity activity = open();
		activity.findViewById(R.id.button).performClick();
		// With no text and nothing attached, the button shows the write_confirm_condition toast.
		assertEquals(activity.getString(R.string.write_confirm_condition), ShadowToast.getTextOfLatestToast());
	}
}
