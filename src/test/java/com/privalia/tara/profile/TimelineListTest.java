/*
 * Robolectric tests of the timeline list that the main screen puts in its content frame, and of
 * the member timeline screen. They cover paging, the video-only TV entry, love, row contents, the
 * write cool time, opening details, offering downloads for bought alarms, the grid banner and the
 * list's end. loaded(count) is the shared wait: it runs pending fragment transactions, takes the
 * TimelineFragment and polls until its timelines list holds exactly count posts. The token from
 * login authorizes the direct server calls.
 */
package com.privalia.tara.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.privalia.honeyside.R;
import com.privalia.tara.alarmstore.activity.HolicContentDownloadActivity;
import com.privalia.tara.config.AppConfig;
import com.privalia.tara.data.Member;
import com.privalia.tara.data.TimeLineData;
import com.privalia.tara.ui.MemberTimelineActivity;
import com.privalia.tara.ui.SlideMainActivity;
import com.privalia.tara.ui.SlideMainActivityTest;
import com.privalia.tara.ui.TimelineDetailTextActivity;
import com.privalia.tara.ui.TimelineExportMessageActivity;
import com.privalia.tara.util.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import server.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class TimelineListTest {

	private BackendServer server;
	private String token;
	private SlideMainActivity main;

	@Before
	public void openMainScreen() throws Exception {
		server = TestBackend.start();
		// This token is passed as the Bearer token on the direct ProfileTestSupport calls below.
		token = SlideMainActivityTest.logIn("fan@example.com", "honey1234");
		main = Robolectric.buildActivity(SlideMainActivity.class).setup().get();
	}

	@After
	public void stopBackend() {
		TestBackend.stop(server);
	}

	private TimelineFragment loaded(int count) throws Exception {
		main.getSupportFragmentManager().executePendingTransactions();
		TimelineFragment fragment = (TimelineFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
		// The size must match exactly, so a test can wait for one particular page: 20 for the
		// first page and 25 once the next page is appended. A null list counts as not loaded yet.
		TestBackend.await(() -> fragment.timelines != null && fragment.timelines.size() == count ? true : null);
		return fragment;
	}

	@Test
	public void mainScreenListsTheNewestPostsAndLoadsTheNextPageAtTheEnd() throws Exception {
		TimelineFragment fragment = loaded(20);
		// The newest post comes first, with seq 34.
		assertEquals(34, fragment.timelines.get(0).getTimelineSeq());
		assertTrue(fragment.recyclerView.getAdapter().getItemCount() >= 20);

		RecyclerView list = fragment.recyclerView;
		// The scroll listener is driven by hand. Dragging is signalled first, then onScrolled runs
		// after layout, when the list shows position 19, the last of the first page, and that asks
		// for the next page.
		TimelineScrollListener scroll = new TimelineScrollListener(fragment);
		scroll.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_DRAGGING);
		list.scrollToPosition(19);
		// Without measure and layout the RecyclerView has no size and no children, so there would
		// be no visible positions for the listener to read.
		list.measure(0, 0);
		list.layout(0, 0, 480, 800);
		scroll.onScrolled(list, 0, 100);
		loaded(25);
		// After the second page there are 25 posts, and index 23 holds seq 11.
		assertEquals(11, fragment.timelines.get(23).getTimelineSeq());
	}

	@Test
	public void tvEntryListsOnlyVideoPosts() throws Exception {
		loaded(20);
		// The TV entry replaces the fragment in the same frame, and loaded(2) picks up the new
		// one.
		main.onMenuSelected(1, main.getResources().getInteger(R.integer.menu_key_timeline_tv));
		TimelineFragment tv = loaded(2);
		TimeLineData video = tv.timelines.get(0);
		assertEquals(13, video.getTimelineSeq());
		assertTrue(video.getIsVideo());
	}

	@Test
	public void loveFromTheListCountsUpOnTheServer() throws Exception {
		TimelineFragment fragment = loaded(20);
		fragment.recyclerView.measure(0, 0);
		fragment.recyclerView.layout(0, 0, 480, 800);
		// findViewHolderForAdapterPosition only returns a holder after the layout above.
		fragment.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnLoveU).performClick();
		TestBackend.await(() -> fragment.timelines.get(0).isChooseOppa() ? true : null);
		assertEquals("1", fragment.timelines.get(0).getOppaCount());
		// Post 34 is the first row, so the server's oppa_count for it must also have reached "1".
		assertEquals("1", ProfileTestSupport.call(server, "v3/timeline/34.json", null, token).getJSONObject("timeline").getString("oppa_count"));
	}

	@Test
	public void theFirstRowShowsItsWriterAndItsCommentAndShareCounts() throws Exception {
		TimelineFragment fragment = loaded(20);
		fragment.recyclerView.measure(0, 0);
		fragment.recyclerView.layout(0, 0, 480, 800);
		View row = fragment.recyclerView.findViewHolderForAdapterPosition(0).itemView;
		assertTrue(row.findViewById(R.id.textViewFeedWriter).isShown());
		assertEquals("Joon", ((TextView) row.findViewById(R.id.textViewFeedWriter)).getText().toString());
		assertEquals("Interaction comment 0", ((TextView) row.findViewById(R.id.txtCountComment)).getText().toString());
		assertEquals("Interaction share 0", ((TextView) row.findViewById(R.id.txtCountShare)).getText().toString());
	}

	@Test
	public void writeButtonOpensTheEditorUntilANewPostStartsTheCoolTime() throws Exception {
		TimelineFragment fragment = loaded(20);
		// The click listener on writeLayout is attached later, so a click before it appears would
		// do nothing.
		TestBackend.await(() -> fragment.writeLayout.hasOnClickListeners() ? true : null);
		fragment.writeLayout.performClick();
		Intent editor = TestBackend.await(() -> shadowOf(main).getNextStartedActivity());
		assertEquals(TimelineExportMessageActivity.class.getName(), editor.getComponent().getClassName());
		// A fan's post asks first to confirm the candies it costs (the server's write cost).
		TimelineExportMessageActivity write = Robolectric.buildActivity(TimelineExportMessageActivity.class, editor).setup().get();
		((TextView) write.findViewById(R.id.editTextMessage)).setText("Hello");
		write.findViewById(R.id.button).performClick();
		// The message is deduce_point formatted with the cost 10. The dialog is not confirmed, so
		// the editor writes nothing.
		assertEquals(String.format(main.getString(R.string.deduce_point), 10), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		// A post added straight on the server for member 100 starts the cool time. The next tap
		// then shows cooltime_not_now instead of opening the editor.
		ProfileTestSupport.call(server, "v2/timeline/add.json", "member_seq=100&timeline_type=T&contents=Hello", token);
		fragment.writeLayout.performClick();
		String notNow = main.getString(R.string.cooltime_not_now);
		TestBackend.await(() -> notNow.equals(ShadowToast.getTextOfLatestToast()) ? true : null);
		// null shows that the tap started no activity after the toast.
		assertEquals(null, shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void aRowOpensItsPostsDetailAndADeletedPostOpensNothing() throws Exception {
		TimelineFragment fragment = loaded(20);
		fragment.recyclerView.measure(0, 0);
		fragment.recyclerView.layout(0, 0, 480, 800);
		fragment.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtContents).performClick();
		Intent detail = TestBackend.await(() -> shadowOf(main).getNextStartedActivity());
		assertEquals(TimelineDetailTextActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(34, ((TimeLineData) detail.getParcelableExtra("timeline.data")).getTimelineSeq());

		// Seq 999 is a post the server no longer has. Its click only shows the deleted toast.
		new TimelineActionListener(fragment).onIdClick(999);
		TestBackend.await(() -> "This post has been deleted.".equals(ShadowToast.getTextOfLatestToast()) ? true : null);
		assertEquals(null, shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void aMembersTimelineListsOnlyThatMembersPosts() throws Exception {
		Member joon = new Member();
		joon.setMemberSeq(2L);
		joon.setName("Joon");
		// The member extra limits the fragment to that member's posts. Member 2 has 8 of them, and
		// the toolbar shows the name.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberTimelineActivity.class).putExtra("member", joon);
		MemberTimelineActivity screen = Robolectric.buildActivity(MemberTimelineActivity.class, intent).setup().get();
		screen.getSupportFragmentManager().executePendingTransactions();
		TimelineFragment fragment = (TimelineFragment) screen.getSupportFragmentManager().findFragmentById(R.id.member_timeline_container);
		TestBackend.await(() -> fragment.timelines != null && !fragment.timelines.isEmpty() ? true : null);
		assertEquals(8, fragment.timelines.size());
		for (TimeLineData post : fragment.timelines) {
			assertEquals(2L, post.getMemberSeq());
		}
		assertEquals("Joon", ((TextView) screen.getToolbar().findViewById(R.id.txtTitle)).getText().toString());
	}

	@Test
	public void boughtAlarmsMissingOnTheDeviceAreOfferedForDownload() throws Exception {
		loaded(20);
		// Buys alarm photo 1 for member 100 on the server. clearAlarmAsked resets the stored flag,
		// so a new main screen asks again.
		ProfileTestSupport.call(server, "store/alarm/photo/purchase/1.json", "member_seq=100", token);
		AppPreferences.clearAlarmAsked(RuntimeEnvironment.getApplication());
		SlideMainActivity again = Robolectric.buildActivity(SlideMainActivity.class).setup().get();
		String question = again.getString(R.string.alarm_ask_download);
		AlertDialog offer = TestBackend.await(() -> {
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			return dialog != null && question.equals(shadowOf(dialog).getMessage().toString()) ? dialog : null;
		});
		offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling runs the tasks posted to the main looper, so the download activity has been
		// started before it is read from the application.
		shadowOf(Looper.getMainLooper()).idle();
		Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(HolicContentDownloadActivity.class.getName(), download.getComponent().getClassName());
		assertEquals(1, download.getParcelableArrayListExtra("photos").size());
	}

	@Test
	public void gridTimelineShowsThePrBannerAboveThePosts() throws Exception {
		// timelineListType is a static setting. The finally block restores the list type, so later
		// tests see the plain list.
		AppConfig.timelineListType = "params_timeline_list_type_staggred_grid";
		try {
			SlideMainActivity grid = Robolectric.buildActivity(SlideMainActivity.class).setup().get();
			grid.getSupportFragmentManager().executePendingTransactions();
			TimelineFragment fragment = (TimelineFragment) grid.getSupportFragmentManager().findFragmentById(R.id.content_frame);
			// The wait accepts 30 or 25 posts, and then a second wait holds until the adapter
			// shows its header.
			TestBackend.await(() -> fragment.timelines.size() == 30 || fragment.timelines.size() == 25 ? true : null);
			TestBackend.await(() -> fragment.adapter.isShowHeader() ? true : null);
			fragment.recyclerView.measure(0, 0);
			// The taller layout lays out the banner at position 0 alongside the posts.
			fragment.recyclerView.layout(0, 0, 480, 1600);
			View banner = fragment.recyclerView.findViewHolderForAdapterPosition(0).itemView;
			assertEquals("Concert tickets", ((TextView) banner.findViewById(R.id.txtUploader)).getText().toString());
		} finally {
			AppConfig.timelineListType = "params_timeline_list_type_list";
		}
	}

	@Test
	public void afterTheEmptyLastPageTheListScrollsBackToItsEnd() throws Exception {
		TimelineFragment fragment = loaded(20);
		RecyclerView list = fragment.recyclerView;
		new TimelineScrollListener(fragment).onScrollStateChanged(list, RecyclerView.SCROLL_STATE_DRAGGING);
		// Scrolling 100000 pixels overshoots any list and lands at the end. The first scroll loads
		// page two, giving 25 posts. The second asks for another page, and afterwards endReached
		// is set.
		list.scrollBy(0, 100000);
		loaded(25);
		list.scrollBy(0, 100000);
		TestBackend.await(() -> fragment.endReached ? true : null);
		// Scrolls away and back, idling the main looper each time so posted work runs. The last
		// child must then be position 24, the 25th post.
		list.scrollBy(0, -100000);
		shadowOf(Looper.getMainLooper()).idle();
		list.scrollBy(0, 100000);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(24, list.getChildAdapterPosition(list.getChildAt(list.getChildCount() - 1)));
	}
}
