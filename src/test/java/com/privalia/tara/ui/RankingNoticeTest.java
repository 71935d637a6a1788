/*
 * Covers screens reached from the main screen's menu and from their own activities. These are
 * notices and their detail, writing suggestions and listing them under the member's own, the
 * weekly and monthly ranks, and a notification that opens a timeline item. The @Before logs in
 * through MemberApi, then stores the token and a member with only seq 100 set, so the screens run
 * as that member. Lists load asynchronously, so each test awaits the adapter or field it needs and
 * lays out RecyclerViews before reading view holders. The suggestion writer's results are handed
 * back to the main screen with receiveResult.
 */
package com.privalia.tara.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.privalia.honeyside.R;
import com.privalia.tara.api.MemberApi;
import com.privalia.tara.data.Member;
import com.privalia.tara.data.RankMember;
import com.privalia.tara.data.TimeLineData;
import com.privalia.tara.util.AppPreferences;

import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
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
public class RankingNoticeTest {

	private BackendServer server;

	@Before
	public void logIn() throws Exception {
		server = TestBackend.start();
		AtomicReference<JSONObject> answer = new AtomicReference<JSONObject>();
		// The login answer arrives through a callback into answer, and await below waits until it
		// is set.
		new MemberApi(RuntimeEnvironment.getApplication(), (BaseActivity) null).login("email", "fan@example.com", "honey1234", answer::set);
		// The token is stored so later API calls from the screens are made as this member.
		AppPreferences.setLoginToken(RuntimeEnvironment.getApplication(), TestBackend.await(answer::get).getString("token"));
		Member fan = new Member();
		fan.setMemberSeq(100L);
		// Only the seq is set on this saved member; name and other fields stay unset.
		AppPreferences.saveLoginMember(RuntimeEnvironment.getApplication(), fan);
	}

	@After
	public void stopBackend() {
		TestBackend.stop(server);
	}

	@Test
	public void aNoticeTappedInItsMenuEntryOpensItsDetail() throws Exception {
		SlideMainActivity main = Robolectric.buildActivity(SlideMainActivity.class).setup().get();
		main.onMenuSelected(0, main.key(R.integer.menu_key_notice));
		// The list view exists only once the menu's fragment is in place and has rows, so both
		// null and empty yield null to keep waiting.
		RecyclerView rows = TestBackend.await(() -> {
			RecyclerView list = (RecyclerView) main.findViewById(R.id.recyclerView);
			return list != null && list.getAdapter().getItemCount() > 0 ? list : null;
		});
		// A MeasureSpec of 0 is UNSPECIFIED with size 0, so the list sizes to its content before
		// layout fixes it at 480 by 800.
		rows.measure(0, 0);
		rows.layout(0, 0, 480, 800);
		// the second row is laid out on the screen too
		assertEquals("Welcome to Honeyside", ((TextView) rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.txtTitle)).getText().toString());
		// Tapping row 0 opens that notice's detail, whose title differs from row 1's.
		rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layoutRoot).performClick();

		Intent detail = TestBackend.await(() -> shadowOf(main).getNextStartedActivity());
		NoticeDetailActivity shown = Robolectric.buildActivity(NoticeDetailActivity.class, detail).setup().get();
		assertEquals("Winter concert tickets", ((TextView) shown.findViewById(R.id.textViewNoticeTitle)).getText().toString());
		assertEquals("Tickets for the winter concert go on sale on December 10.",
				((TextView) shown.findViewById(R.id.textViewNoticeContents)).getText().toString());
	}

	@Test
	public void aSuggestionWrittenFromItsMenuEntryShowsUnderMineAndAnEmptyOneIsRefused() throws Exception {
		SlideMainActivity main = Robolectric.buildActivity(SlideMainActivity.class).setup().get();
		main.onMenuSelected(0, main.key(R.integer.menu_key_suggestion));
		TestBackend.await(() -> (View) main.findViewById(R.id.button)).performClick();
		// The button starts the writer at once, so the started intent is read without waiting.
		Intent writing = shadowOf(main).getNextStartedActivity();
		SuggestionExportMessageActivity write = Robolectric.buildActivity(SuggestionExportMessageActivity.class, writing).setup().get();
		// With title and contents empty, the post is refused with a toast and the screen stays
		// open.
		write.findViewById(R.id.button).performClick();
		assertEquals(write.getString(R.string.suggestion_empty), ShadowToast.getTextOfLatestToast());
		assertFalse(write.isFinishing());

		((EditText) write.findViewById(R.id.editTextTitle)).setText("Bigger photos");
		((EditText) write.findViewById(R.id.editTextContents)).setText("Let photos open full screen.");
		write.findViewById(R.id.button).performClick();
		TestBackend.await(() -> write.isFinishing() ? true : null);
		// Hands RESULT_OK back to main under the writer's own intent, with no data, which is what
		// makes the list reload.
		shadowOf(main).receiveResult(writing, Activity.RESULT_OK, null);
		// Two rows after one new post: the one already there plus the new one.
		TestBackend.await(() -> ((RecyclerView) main.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 2 ? true : null);

		// With is_content_my_feed true, the list shows the member's own suggestions.
		Intent mine = new Intent(main, SuggestionActivity.class).putExtra("is_content_my_feed", true);
		SuggestionActivity list = Robolectric.buildActivity(SuggestionActivity.class, mine).setup().get();
		RecyclerView rows = TestBackend.await(() -> {
			RecyclerView shown = (RecyclerView) list.findViewById(R.id.recyclerView);
			return shown != null && shown.getAdapter().getItemCount() > 0 ? shown : null;
		});
		rows.measure(0, 0);
		rows.layout(0, 0, 480, 800);
		assertEquals(2, rows.getAdapter().getItemCount());
		// The newest post comes first, at position 0.
		assertEquals("Bigger photos", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtTitle)).getText().toString());

		rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layoutRoot).performClick();
		SuggestionDetailActivity detail = Robolectric.buildActivity(SuggestionDetailActivity.class,
				shadowOf(list).getNextStartedActivity()).setup().get();
		detail.findViewById(R.id.txtCommentCount).performClick();
		Intent replies = shadowOf(detail).getNextStartedActivity();
		// The comment count opens comments with move type cses for this suggestion's timeline seq
		// 2.
		assertEquals("cses", replies.getStringExtra("comment_move_type"));
		assertEquals(2L, replies.getLongExtra("timeline_seq", -1));
	}

	@Test
	public void aSecondSuggestionListsAboveThePreviousAndTheOlderOne() throws Exception {
		SlideMainActivity main = Robolectric.buildActivity(SlideMainActivity.class).setup().get();
		main.onMenuSelected(0, main.key(R.integer.menu_key_suggestion));
		RecyclerView rows = TestBackend.await(() -> (RecyclerView) main.findViewById(R.id.recyclerView));
		for (String title : new String[] {"Previous", "New"}) {
			// before is read only after the list has loaded, so it counts the rows present ahead
			// of this round's post.
			int before = TestBackend.await(() -> rows.getAdapter().getItemCount() > 0 ? rows.getAdapter().getItemCount() : null);
			rows.measure(0, 0);
			rows.layout(0, 0, 480, 800);
			main.findViewById(R.id.button).performClick();
			Intent writing = shadowOf(main).getNextStartedActivity();
			SuggestionExportMessageActivity write = Robolectric.buildActivity(SuggestionExportMessageActivity.class, writing).setup().get();
			((EditText) write.findViewById(R.id.editTextTitle)).setText(title);
			((EditText) write.findViewById(R.id.editTextContents)).setText("Text");
			write.findViewById(R.id.button).performClick();
			TestBackend.await(() -> write.isFinishing() ? true : null);
			shadowOf(main).receiveResult(writing, Activity.RESULT_OK, null);
			// The loop moves on only when the count has grown, so the next post is written after
			// the list has reloaded.
			TestBackend.await(() -> rows.getAdapter().getItemCount() > before ? true : null);
		}
		rows.measure(0, 0);
		rows.layout(0, 0, 480, 800);
		for (int i = 0; i < 3; i++) {
			// Newest first: the second post, then the first, then the one already in the data.
			assertEquals(new String[] {"New", "Previous", "Dark mode"}[i],
					((TextView) rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.txtTitle)).getText().toString());
		}
	}

	@Test
	public void theWeeklyAndMonthlyRanksFollowTheHostsPoints() throws Exception {
		RankingActivity ranking = Robolectric.buildActivity(RankingActivity.class).setup().get();
		// weeklyMetas stays null until the ranks have loaded.
		TestBackend.await(() -> ranking.weeklyMetas);
		ListView weekly = (ListView) ranking.weeklyType.getView().findViewById(R.id.listView);
		ListView monthly = (ListView) ranking.monthlyType.getView().findViewById(R.id.listView);
		long[] weekOrder = new long[3];
		long[] monthOrder = new long[3];
		for (int i = 0; i < 3; i++) {
			// Adding the header count skips header rows, so index i reaches the i-th ranked
			// member.
			weekOrder[i] = ((RankMember) weekly.getAdapter().getItem(weekly.getHeaderViewsCount() + i)).getMember().getMemberSeq();
			monthOrder[i] = ((RankMember) monthly.getAdapter().getItem(monthly.getHeaderViewsCount() + i)).getMember().getMemberSeq();
		}
		// The weekly order 3, 1, 2 and the monthly order 3, 2, 1 differ, so each tab reads its own
		// ranking.
		assertArrayEquals(new long[] {3, 1, 2}, weekOrder);
		assertArrayEquals(new long[] {3, 2, 1}, monthOrder);
		// The top weekly member has a rank diff of 2.
		assertEquals(2, ((RankMember) weekly.getAdapter().getItem(weekly.getHeaderViewsCount())).getDiff());
	}

	@Test
	public void aTimelineNotificationOpensItsTimelineItem() throws Exception {
		NotificationListActivity list = Robolectric.buildActivity(NotificationListActivity.class).setup().get();
		TestBackend.await(() -> list.notifications);
		// The second notification, at index 1, is of type timeline.
		assertEquals("timeline", list.notifications.get(1).getAlramType());
		// Runs the list's item click as a tap on position 1 with id 1; no row view is needed.
		list.listView.performItemClick(null, 1, 1);

		Intent item = TestBackend.await(() -> shadowOf(list).getNextStartedActivity());
		assertEquals(11L, ((TimeLineData) item.getParcelableExtra("timeline.data")).getTimelineSeq());
		// The timeline screen is started with the item's data as a parcelable and move_type
		// move_noti.
		assertEquals("move_noti", item.getStringExtra("move_type"));
	}
}
