/*
 * Opens community feed detail screens for feeds fetched from the backend with the login token. The
 * feeds are parsed with Gson and wrapped by IntentFactory as the feed list does. A video feed's
 * thumbnail starts the video player with its url, and an image feed shows its single picture page,
 * counter and text.
 */
package com.privalia.tara.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;
import com.privalia.honeyside.R;
import com.privalia.tara.data.CommunityData;
import com.privalia.tara.data.HashTagData;
import com.privalia.tara.player.VideoPlayerActivity;
import com.privalia.tara.profile.ProfileTestSupport;
import com.privalia.tara.util.IntentFactory;

import java.util.ArrayList;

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
public class CommunityDetailTest {

	/**
	 * Backend for one test, stopped in stopBackend.
	 */
	private BackendServer server;
	/**
	 * Token from SlideMainActivityTest.logIn, used for the feed request in detail.
	 */
	private String token;

	@Before
	public void logIn() throws Exception {
		server = TestBackend.start();
		token = SlideMainActivityTest.logIn("fan@example.com", "honey1234");
	}

	@After
	public void stopBackend() {
		TestBackend.stop(server);
	}

	/** The intent that the feed list opens a feed's detail with, for the feed as the server gives it. */
	private Intent detail(int feedSeq) throws Exception {
		// The server's keys are lower case with underscores, and this naming policy maps them onto
		// CommunityData's fields. The feed is read from the string value of "community_feed".
		CommunityData feed = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create().fromJson(
				ProfileTestSupport.call(server, "v3/community/feeds/" + feedSeq + ".json", null, token).getString("community_feed"), CommunityData.class);
		// Opened with no hashtags and index 0.
		return IntentFactory.createCommunityDetailIntent(RuntimeEnvironment.getApplication(), new ArrayList<HashTagData>(), feed, "move_timeline", 0);
	}

	@Test
	public void aVideoFeedPlaysInTheVideoPlayer() throws Exception {
		CommunityDetailVideoActivity activity = Robolectric.buildActivity(CommunityDetailVideoActivity.class,
				detail(21)).setup().get();
		// Tapping the thumbnail starts VideoPlayerActivity with the feed's url as video_url.
		activity.findViewById(R.id.imageViewVideaPlayThumbnail).performClick();
		Intent played = shadowOf(activity).getNextStartedActivity();
		assertEquals(VideoPlayerActivity.class.getName(), played.getComponent().getClassName());
		assertEquals("http://video.example/v/21.mp4", played.getStringExtra("video_url"));
	}

	@Test
	public void anImageFeedShowsItsPicturesAndText() throws Exception {
		CommunityDetailImageActivity activity = Robolectric.buildActivity(CommunityDetailImageActivity.class,
				detail(20)).setup().get();
		assertEquals(1, activity.viewPager.getAdapter().getCount());
		// One picture gives a pager of one page and a counter of "1 / 1".
		assertEquals("1 / 1", ((TextView) activity.findViewById(R.id.textViewCount)).getText().toString());
		assertEquals("Feed 20 #photo", ((TextView) activity.findViewById(R.id.contentTextView)).getText().toString());
	}
}
