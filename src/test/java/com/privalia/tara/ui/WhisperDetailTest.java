/*
 * Robolectric tests of the whisper detail screens against the backend replacement, which logIn
 * starts and stopBackend stops around each test, with member 100 saved as the logged-in user. open
 * builds the intent that IntentFactory makes for a whisper type and seq, starts that screen, and
 * waits until its whisperData arrives. The tests check what each type's screen shows, that a
 * confirmed delete drops the whisper from the list WhisperApi fetches, and that a host tapping the
 * sender's name opens the profile.
 */
package com.privalia.tara.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.audiofx.Visualizer;
import android.widget.TextView;

import com.privalia.honeyside.R;
import com.privalia.tara.api.WhisperApi;
import com.privalia.tara.data.Member;
import com.privalia.tara.data.WhisperListData;
import com.privalia.tara.util.AppPreferences;
import com.privalia.tara.util.IntentFactory;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVisualizer;
import org.robolectric.shadows.util.DataSource;

import server.BackendServer;
import server.TestBackend;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WhisperDetailTest.CaptureRangeVisualizer.class)
public class WhisperDetailTest {

	/** The device's capture size range, which Robolectric's visualizer does not give. */
	@Implements(Visualizer.class)
	public static class CaptureRangeVisualizer extends ShadowVisualizer {
		@Implementation
		protected static int[] getCaptureSizeRange() {
			return new int[] {128, 1024};
		}
	}

	private BackendServer server;

	@Before
	public void logIn() throws Exception {
		server = TestBackend.start();
		Member fan = new Member();
		fan.setMemberSeq(100L);
		AppPreferences.saveLoginMember(RuntimeEnvironment.getApplication(), fan);
	}

	@After
	public void stopBackend() {
		TestBackend.stop(server);
	}

	/** The detail screen that IntentFactory picks for the whisper's type, once it has loaded the whisper. */
	private static <T extends WhisperDetailActivity> T open(Class<T> screen, String type, long whisperSeq) throws Exception {
		Intent intent = IntentFactory.createWhisperDetailIntent(RuntimeEnvironment.getApplication(), type, whisperSeq, "move_whisper", null);
		// buildActivity creates screen whatever the intent names, so this check is what tests
		// IntentFactory's choice of screen for the type.
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		T activity = Robolectric.buildActivity(screen, intent).setup().get();
		// whisperData stays null until Volley delivers the server's answer; await idles the main
		// looper until it is set and fails after ten seconds.
		TestBackend.await(() -> activity.whisperData);
		return activity;
	}

	@Test
	public void eachKindOfWhisperOpensOnItsScreen() throws Exception {
		WhisperDetailTextActivity text = open(WhisperDetailTextActivity.class, "T", 1);
		assertEquals("Good luck on the show tonight!", ((TextView) text.findViewById(R.id.whisper_detail_txt)).getText().toString());

		WhisperDetailImageActivity image = open(WhisperDetailImageActivity.class, "I", 2);
		assertEquals(2, image.pagerAdapter.getCount());
		// Whisper 2 has two images, and the counter starts on the first: 1 / 2.
		assertEquals("1 / 2", image.countView.getText().toString());

		// The shadow player must know a source before the screen can prepare it: this URL, 4000 ms
		// long, ready with no delay.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.baseUrl() + BackendServer.IMAGES + "whisper/voice_3.wav"),
				new ShadowMediaPlayer.MediaInfo(4000, 0));
		WhisperDetailAudioActivity audio = open(WhisperDetailAudioActivity.class, "A", 3);
		audio.findViewById(R.id.buttonAudio).performClick();
		assertTrue(audio.audioPlayer.isPlaying());

		WhisperDetailPositionActivity place = open(WhisperDetailPositionActivity.class, "P", 4);
		// The place screen's marker is read from the map's public markers list; 1e-6 absorbs
		// double rounding.
		assertEquals(37.5547, place.googleMap.markers.get(0).position.latitude, 1e-6);
		assertEquals(126.9707, place.googleMap.markers.get(0).position.longitude, 1e-6);
	}

	@Test
	public void aDeletedWhisperLeavesTheSendersList() throws Exception {
		WhisperDetailTextActivity text = open(WhisperDetailTextActivity.class, "T", 1);
		TestBackend.tapMenuItem(text, R.id.btn_del);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// isFinishing turns true when the screen closes after the delete; await waits for
		// non-null, so false is mapped to null.
		TestBackend.await(() -> text.isFinishing() ? true : null);

		AtomicReference<ArrayList<WhisperListData>> sent = new AtomicReference<ArrayList<WhisperListData>>();
		// The callback fills sent, which stays null until the answer is delivered and so keeps
		// await polling.
		new WhisperApi(RuntimeEnvironment.getApplication(), (BaseActivity) null, null).fetchWhispersByMember(-1, 1, sent::set);
		for (WhisperListData whisper : TestBackend.await(sent::get)) {
			assertTrue(whisper.getWhisperSeq() != 1);
		}
		// Together with the loop, the sender's list must hold exactly three whispers, none with
		// seq 1.
		assertEquals(3, sent.get().size());
	}

	@Test
	public void aHostTappingTheSenderOpensTheSendersProfile() throws Exception {
		Member host = new Member();
		host.setMemberSeq(1L);
		host.setWriteFlag("Y");
		// Replaces the fan saved by logIn, so this test runs as member 1 with write flag Y.
		AppPreferences.saveLoginMember(RuntimeEnvironment.getApplication(), host);
		WhisperDetailTextActivity text = open(WhisperDetailTextActivity.class, "T", 2);
		text.findViewById(R.id.txt_whisper_name).performClick();

		// getNextStartedActivity is null until the tap starts a screen, so await keeps idling
		// until the profile intent appears.
		Intent profile = TestBackend.await(() -> shadowOf(text).getNextStartedActivity());
		assertEquals(MemberInfoActivity.class.getName(), profile.getComponent().getClassName());
		assertEquals("Test Fan", ((Member) profile.getParcelableExtra("member")).getName());
	}
}
