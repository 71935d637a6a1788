/*
 * Robolectric tests of the timeline post detail screens. Each post is fetched through TimelineApi
 * as the backend holds it, IntentFactory builds the detail intent for it, and the test builds
 * whichever activity that intent names. The tests then press buttons, menus and players on those
 * screens. They check started intents, toasts, media-player state, saved files and what the
 * backend reports. ShadowMediaPlayer and AppConfig are static, so media info is registered before
 * a screen opens and the AppConfig flag is put back in a finally.
 */
package com.privalia.tara.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.privalia.honeyside.R;
import com.privalia.tara.api.TimelineApi;
import com.privalia.tara.config.AppConfig;
import com.privalia.tara.data.PRData;
import com.privalia.tara.data.TimeLineData;
import com.privalia.tara.player.VideoPlayerActivity;
import com.privalia.tara.player.WebPlayerActivity;
import com.privalia.tara.profile.ProfileTestSupport;
import com.privalia.tara.util.IntentFactory;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import server.BackendServer;
import server.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class TimelineDetailTest {

	private BackendServer server;
	/**
	 * Token from the login, used for direct reads of a post on the backend.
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

	/** The post as the server holds it, opened on the screen IntentFactory picks for it. */
	@SuppressWarnings("unchecked")
	private <T extends Activity> T open(long timelineSeq) throws Exception {
		// The API hands the post to a callback. post::get stays null until the callback sets it,
		// and that null is what the await below waits on.
		AtomicReference<TimeLineData> post = new AtomicReference<TimeLineData>();
		new TimelineApi(RuntimeEnvironment.getApplication()).getTimeline(100L, timelineSeq, post::set);
		Intent intent = IntentFactory.createTimelineDetailIntent(RuntimeEnvironment.getApplication(), TestBackend.await(post::get), "move_timeline");
		// The activity class is read by name from the intent. The unchecked cast lets each caller
		// assign the detail type it expects, and a different type fails with ClassCastException at
		// that assignment.
		return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
	}

	private static String text(Activity activity, int id) {
		// A view with this id that is not a TextView throws ClassCastException.
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void eachTypeOfPostOpensOnItsDetailScreen() throws Exception {
		TimelineDetailTextActivity text = open(11);
		assertEquals("Thank you all for coming!", text(text, R.id.contentTextView));
		assertTrue(text(text, R.id.textViewLoveUCount).endsWith(" 1"));

		TimelineDetailImageActivity image = open(12);
		assertEquals(2, image.pagerAdapter.getCount());
		// The counter reads current / total with one-based pages, so the first of 2 photos shows
		// "1 / 2".
		assertEquals("1 / 2", image.countView.getText().toString());

		TimelineDetailVideoActivity video = open(13);
		video.findViewById(R.id.imageViewVideaPlayThumbnail).performClick();
		assertEquals(VideoPlayerActivity.class.getName(), shadowOf(video).getNextStartedActivity().getComponent().getClassName());

		// The voice URL must be known to the media shadow before the audio screen opens.
		// MediaInfo(500, 0) describes a 500 ms clip with no preparation delay.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.baseUrl() + BackendServer.IMAGES + "timeline/voice.wav"), new ShadowMediaPlayer.MediaInfo(500, 0));
		TimelineDetailAudioActivity audio = open(14);
		audio.findViewById(R.id.buttonAudio).performClick();
		// idle() runs the queued player callbacks, so playback has started by the time it is
		// checked.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertTrue(audio.mediaPlayer.isPlaying());

		TimelineDetailLocationActivity place = open(15);
		assertEquals(37.5665, place.googleMap.getCameraPosition().target.latitude, 0.001);
		assertEquals(1, place.googleMap.markers.size());

		// With type A off, IntentFactory is expected to pick the type-B text screen for the same
		// post 11. The finally restores the flag so later opens get type A.
		AppConfig.timelineTextTypeA = false;
		try {
			TimelineDetailTextTypeBActivity typeB = open(11);
			assertEquals("Thank you all for coming!", text(typeB, R.id.timeline_detail_content_text_view));
		} finally {
			AppConfig.timelineTextTypeA = true;
		}

		TimelineDetailTextActivity livere = open(16);
		livere.findViewById(R.id.btnComment).performClick();
		Intent comments = shadowOf(livere).getNextStartedActivity();
		assertEquals(LiveReWebActivity.class.getName(), comments.getComponent().getClassName());
		LiveReWebActivity page = Robolectric.buildActivity(LiveReWebActivity.class, comments).setup().get();
		// The comment page's last loaded URL must end with this post's seq, 16.
		assertTrue(shadowOf(page.webView).getLastLoadedUrl().endsWith("timeline_seq=16"));
	}

	@Test
	public void aVoiceThatFailsToLoadShowsPlayAndCanBeTappedAgain() throws Exception {
		DataSource voice = DataSource.toDataSource(server.baseUrl() + BackendServer.IMAGES + "timeline/voice.wav");
		// Registers an IOException for the voice source, so the first attempt to play fails.
		ShadowMediaPlayer.addException(voice, new IOException("unreachable"));
		TimelineDetailAudioActivity audio = open(14);
		audio.findViewById(R.id.buttonAudio).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertFalse(audio.audioPlaying);

		// Clears the registered exception, so the same source can be given playable media info
		// again.
		ShadowMediaPlayer.resetStaticState();
		ShadowMediaPlayer.addMediaInfo(voice, new ShadowMediaPlayer.MediaInfo(500, 0));
		// The second tap is on the same screen, so recovery after a failure is what is checked.
		audio.findViewById(R.id.buttonAudio).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertTrue(audio.mediaPlayer.isPlaying());
	}

	@Test
	public void aTwitterVideoPlaysItsUrlOnTheWebPlayer() throws Exception {
		TimelineDetailVideoActivity video = open(10);
		video.findViewById(R.id.imageViewVideaPlayThumbnail).performClick();
		Intent play = shadowOf(video).getNextStartedActivity();
		assertEquals(WebPlayerActivity.class.getName(), play.getComponent().getClassName());
		// The web player receives the post's own tweet address in its video_url extra.
		assertEquals("https://twitter.com/host/status/10", play.getStringExtra("video_url"));
	}

	@Test
	public void loveCountsUpOnTheServer() throws Exception {
		TimelineDetailImageActivity image = open(12);
		image.findViewById(R.id.btnLoveU).performClick();
		TestBackend.await(() -> text(image, R.id.textViewLoveUCount).endsWith(" 1") ? true : null);
		// The backend returns the love count in oppa_count as the string "1".
		assertEquals("1", ProfileTestSupport.call(server, "v3/timeline/12.json", null, token).getJSONObject("timeline").getString("oppa_count"));
	}

	@Test
	public void backFromADetailOpenedAloneGoesToTheMainScreen() throws Exception {
		TimelineDetailTextActivity text = open(11);
		// The screen was built on its own with no parent, so back is expected to start the main
		// screen.
		text.onBackPressed();
		assertEquals(SlideMainActivity.class.getName(), shadowOf(text).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void optionMenuOfAPhotoSavesThePhotoShown() throws Exception {
		TimelineDetailImageActivity image = open(12);
		// Moves to index 1, the second photo, so the save must use the page shown.
		image.viewPager.setCurrentItem(1);
		image.findViewById(R.id.imgOption).performClick();
		AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(image.getString(R.string.save_photo), menu.getListView().getAdapter().getItem(0));
		// performItemClick(0) picks the first item, which was just checked to be the save-photo
		// entry.
		shadowOf(menu.getListView()).performItemClick(0);
		TestBackend.await(() -> image.getString(R.string.check_save).equals(ShadowToast.getTextOfLatestToast()) ? true : null);
		// The first broadcast sent is taken as the media-scanner intent. Its data path is the
		// saved file that is compared below.
		Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
		assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
		// The photo saved is the second one, the page shown.
		assertTrue(Arrays.equals(Files.readAllBytes(Paths.get("stubs", "server", "images", "timeline", "photo_2.png")),
				Files.readAllBytes(Paths.get(scan.getData().getPath()))));
	}

	@Test
	public void theOptionsItemOfATextPostOffersItsSharing() throws Exception {
		TimelineDetailTextActivity text = open(11);
		// tapMenuItem selects the btn_option action item. The dialog it opens is then the latest
		// dialog shown.
		TestBackend.tapMenuItem(text, R.id.btn_option);
		AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(menu.isShowing());
		assertEquals(text.getString(R.string.share_to_facebook), menu.getListView().getAdapter().getItem(0));
	}
}
