/*
 * Robolectric tests of whispers. They cover sending one through TimelineApi, a fan's whisper grid,
 * a host's day folders and a whisper inside one, a push intent opening its whisper, the profile's
 * whisper button and the cost of a whisper from the writer. A backend starts for every test. Most
 * tests store a login member directly instead of logging in over HTTP. whisperEntry stores a
 * member with the given seq and write flag, then opens the whisper entry of the side menu.
 */
package com.privalia.tara.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.privalia.honeyside.R;
import com.privalia.tara.adapter.OppaListAdapter;
import com.privalia.tara.adapter.WhisperHoneyListAdapter;
import com.privalia.tara.api.TimelineApi;
import com.privalia.tara.data.Member;
import com.privalia.tara.data.TimeLineData;
import com.privalia.tara.data.WhisperFolderDetailData;
import com.privalia.tara.ui.SlideMainActivity;
import com.privalia.tara.ui.SlideMainActivityTest;
import com.privalia.tara.ui.TimelineExportMessageActivity;
import com.privalia.tara.ui.WhisperDetailAudioActivity;
import com.privalia.tara.ui.WhisperDetailImageActivity;
import com.privalia.tara.ui.WhisperActivity;
import com.privalia.tara.ui.WhisperFolderListActivity;
import com.privalia.tara.util.AppPreferences;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.AlarmsData;
import server.BackendServer;
import server.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class WhisperListTest {

	private BackendServer server;

	@Before
	public void startBackend() throws Exception {
		server = TestBackend.start();
	}

	@After
	public void stopBackend() {
		TestBackend.stop(server);
	}

	/** The whisper entry of the side menu, as the member of that seq sees it. */
	private static WhisperFragment whisperEntry(long memberSeq, String writeFlag) throws Exception {
		Member member = new Member();
		member.setMemberSeq(memberSeq);
		member.setWriteFlag(writeFlag);
		// The member is saved before the activity is built, so the screen reads this member when
		// it starts.
		AppPreferences.saveLoginMember(RuntimeEnvironment.getApplication(), member);
		SlideMainActivity main = Robolectric.buildActivity(SlideMainActivity.class).setup().get();
		main.onMenuSelected(0, main.getResources().getInteger(R.integer.menu_key_whisper));
		// The menu switch is not run here, so await polls until the fragment shows up in
		// content_frame.
		return TestBackend.await(() -> (WhisperFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_frame));
	}

	@Test
	public void aSentWhisperIsListedFirstForItsSenderAndAnEmptyOneIsRefused() throws Exception {
		Member fan = new Member();
		fan.setMemberSeq(100L);
		AppPreferences.saveLoginMember(RuntimeEnvironment.getApplication(), fan);
		// The callback stores the send result, and sent::get returns null until that happens, so
		// await can poll it.
		AtomicReference<Boolean> sent = new AtomicReference<Boolean>();
		TimelineApi api = new TimelineApi(RuntimeEnvironment.getApplication());
		// Empty contents, the fifth argument, are refused with a toast.
		api.addWhisper(2, "T", new TimeLineData(), "", "", null, "US", null, sent::set);
		assertEquals("An empty whisper cannot be sent.", TestBackend.await(ShadowToast::getTextOfLatestToast));
		api.addWhisper(2, "T", new TimeLineData(), "", "See you at the airport", null, "US", null, sent::set);
		assertEquals(true, TestBackend.await(sent::get));

		WhisperFragment list = whisperEntry(100, null);
		// Waits until the list has loaded, then hands over the grid that shows it.
		GridView grid = TestBackend.await(() -> list.whisperList != null && !list.whisperList.isEmpty() ? list.whisperGrid : null);
		assertEquals(5, grid.getAdapter().getCount());
		// Five whispers are listed, and the first has seq 5, ahead of the older ones.
		assertEquals(5, list.whisperList.get(0).getWhisperSeq());
	}

	@Test
	public void aHostOpensADayFolderAndAWhisperInIt() throws Exception {
		// Member 1 with write flag "Y" sees day folders in honeyList instead of single whispers.
		WhisperFragment folders = whisperEntry(1, "Y");
		TestBackend.await(() -> folders.honeyList != null && !folders.honeyList.isEmpty() ? true : null);
		assertEquals(2, folders.honeyList.size());
		// The second folder holds two whispers. Selecting it at position 1 with its seq, date and
		// count 2 starts the folder screen.
		assertEquals(2, folders.honeyList.get(1).getWhisperTotalCount());
		((WhisperHoneyListAdapter) folders.whisperGrid.getAdapter()).clickListener.onFolderSelected(1,
				folders.honeyList.get(1).getWhisperFolderSeq(), folders.honeyList.get(1).getFolderDate(), 2);

		WhisperFolderListActivity day = Robolectric.buildActivity(WhisperFolderListActivity.class,
				shadowOf(folders.getActivity()).getNextStartedActivity()).setup().get();
		GridView grid = (GridView) day.findViewById(R.id.whisper_list_grid);
		// The folder screen sets its adapter after loading, so the test waits until it is there.
		OppaListAdapter whispers = TestBackend.await(() -> (OppaListAdapter) grid.getAdapter());
		assertEquals(2, whispers.getCount());
		WhisperFolderDetailData photo = (WhisperFolderDetailData) whispers.getItem(0);
		assertEquals("Test Fan", photo.getName());
		// The first whisper in the folder is a photo whisper, so selecting it opens the image
		// detail with whisper seq 2.
		whispers.clickListener.onDetailSelected(photo.getWhisperSeq(), photo.getName());

		Intent detail = TestBackend.await(() -> shadowOf(day).getNextStartedActivity());
		assertEquals(WhisperDetailImageActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(2L, detail.getLongExtra("whisper_seq", -1));
	}

	@Test
	public void aWhisperPushOpensItsWhisperOnceTheListHasLoaded() throws Exception {
		Member fan = new Member();
		fan.setMemberSeq(100L);
		AppPreferences.saveLoginMember(RuntimeEnvironment.getApplication(), fan);
		// The push extra carries whisperSeq as the string "3", and the detail receives it as the
		// long 3.
		Intent push = new Intent(RuntimeEnvironment.getApplication(), SlideMainActivity.class).putExtra("whisperSeq", "3");
		SlideMainActivity main = Robolectric.buildActivity(SlideMainActivity.class, push).setup().get();

		// The detail is started only after the whisper list loads, so the test waits for it.
		Intent detail = TestBackend.await(() -> shadowOf(main).getNextStartedActivity());
		assertEquals(WhisperDetailAudioActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(3L, detail.getLongExtra("whisper_seq", -1));
	}

	@Test
	public void theProfilesWhisperButtonOpensTheWhispersWhichCloseFromTheToolbar() throws Exception {
		SlideMainActivityTest.logIn("fan@example.com", "honey1234");
		SlideMainActivity main = Robolectric.buildActivity(SlideMainActivity.class).setup().get();
		main.onMenuSelected(0, main.getResources().getInteger(R.integer.menu_key_profile));
		main.getSupportFragmentManager().executePendingTransactions();
		main.findViewById(R.id.imgWhisper).performClick();
		ActivityController<WhisperActivity> whispers = Robolectric.buildActivity(WhisperActivity.class, shadowOf(main).getNextStartedActivity()).setup();
		WhisperFragment list = (WhisperFragment) whispers.get().getSupportFragmentManager().findFragmentById(R.id.container);
		// Waits until the whisper list has loaded.
		TestBackend.await(() -> list.whisperList);
		whispers.get().findViewById(R.id.layoutHome).performClick();
		// The home layout finishes the activity.
		assertTrue(whispers.get().isFinishing());
		// Drives the lifecycle to destroy, and the title is still read from the destroyed activity
		// afterwards.
		whispers.pause().stop().destroy();
		// the whispers' target host was shown in the screen's toolbar
		assertEquals("To. Member all", ((TextView) whispers.get().findViewById(R.id.txtTitle)).getText().toString());
	}

	@Test
	public void aWhisperSentFromTheWriterTakesItsCostFromTheFansCandies() throws Exception {
		// the sent whisper's Facebook event logger asks Play services for the advertising id; there is none here
		shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
		SlideMainActivityTest.logIn("fan@example.com", "honey1234");
		TimelineExportMessageActivity write = Robolectric.buildActivity(TimelineExportMessageActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				TimelineExportMessageActivity.class).putExtra("move_type", "move_timeline").putExtra("cost", 10L)).setup().get();
		TextView to = (TextView) write.findViewById(R.id.txtTitle);
		// The title "To. Mina" shows that the target host has loaded, and only then is the message
		// written.
		TestBackend.await(() -> to.getText().toString().equals("To. Mina") ? true : null);
		((TextView) write.findViewById(R.id.editTextMessage)).setText("Hello");
		write.findViewById(R.id.button).performClick();
		// Confirms the cost dialog that the send button opens.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestBackend.await(() -> write.isFinishing() ? true : null);
		// Member 100 is left with 490 candies, which is 500 less the cost of 10.
		assertEquals(490, AlarmsData.candies(server, 100));
	}
}
