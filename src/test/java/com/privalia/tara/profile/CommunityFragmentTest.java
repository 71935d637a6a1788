/*
 * Robolectric tests of the community feed list shown inside the main screen. Each test logs a
 * member in against a local backend, opens the community menu entry and waits for the fragment's
 * feeds to fill. The tests then drive the list directly through scroll callbacks, adapter row
 * views, hashtag views and dialogs. They check the fragment's fields and, through listed, what the
 * backend itself now returns. The login token is kept for those direct calls, and main is kept for
 * menu taps and started intents.
 */
package com.privalia.tara.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import com.privalia.honeyside.R;
import com.privalia.tara.data.CommunityData;
import com.privalia.tara.config.ServerUrls;
import com.privalia.tara.ui.CommunityExportMessageActivity;
import com.privalia.tara.ui.CommunityMyFeedsActivity;
import com.privalia.tara.ui.SlideMainActivity;
import com.privalia.tara.ui.SlideMainActivityTest;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import server.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class CommunityFragmentTest {

	private BackendServer server;
	/**
	 * Token returned by the login, used for direct backend reads in listed and for posting a feed.
	 */
	private String token;
	/**
	 * Main screen of the current test, set when the community screen is opened.
	 */
	private SlideMainActivity main;

	@Before
	public void logIn() throws Exception {
		server = TestBackend.start();
		token = SlideMainActivityTest.logIn("fan@example.com", "honey1234");
	}

	@After
	public void stopBackend() {
		TestBackend.stop(server);
	}

	/** Opens the community entry of the main screen's menu and waits for the first page. */
	private CommunityFragment open() throws Exception {
		main = Robolectric.buildActivity(SlideMainActivity.class).setup().get();
		// The menu entry is picked by the integer resource that serves as the community key, with
		// 0 as the first argument.
		main.onMenuSelected(0, main.getResources().getInteger(R.integer.menu_key_community));
		// Runs the pending fragment transaction so content_frame holds the community fragment
		// before it is looked up.
		shadowOf(Looper.getMainLooper()).idle();
		CommunityFragment fragment = (CommunityFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
		// The supplier returns null while feeds is empty, so the wait ends once the first page has
		// arrived.
		TestBackend.await(() -> fragment.feeds.size() > 0 ? true : null);
		return fragment;
	}

	private JSONArray listed(String query) throws Exception {
		// Asks the backend for page 1 with 30 items per page plus the extra query. It returns the
		// community_feeds array in the backend's own order, so indexes match the fragment's list.
		return ProfileTestSupport.call(server, "v3/community/feeds.json?page=1&count=30" + query, null, token).getJSONArray("community_feeds");
	}

	@Test
	public void feedsLoadNewestFirstAndTheNextPageComesAtTheEnd() throws Exception {
		CommunityFragment fragment = open();
		// Newest first: the first loaded feed has seq 22, and after the next page the list holds
		// 22 feeds ending with seq 1.
		assertEquals(22, fragment.feeds.get(0).getCommunityFeedSeq());

		// onScroll(view, first 15, visible 6, total 21) puts the last visible row at 15 + 6 = 21,
		// the end of the 21 rows. The test expects this to fetch the next page.
		fragment.listView.onScroll(fragment.listView, 15, 6, 21);
		TestBackend.await(() -> fragment.feeds.size() == 22 ? true : null);
		assertEquals(1, fragment.feeds.get(21).getCommunityFeedSeq());
		assertEquals(View.VISIBLE, fragment.footerView.getVisibility());
	}

	@Test
	public void aNextPageThatFailsCanBeAskedForAgainAndTheTagsStillAnswer() throws Exception {
		main = Robolectric.buildActivity(SlideMainActivity.class).setup().get();
		main.onMenuSelected(0, main.getResources().getInteger(R.integer.menu_key_community));
		// executePendingTransactions adds the fragment at once without idling the looper. The
		// first page's result is therefore still unhandled when the loop below starts.
		main.getSupportFragmentManager().executePendingTransactions();
		CommunityFragment fragment = (CommunityFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
		// the first page comes; the list asks for the next only as it lays out, by then from a
		// path the backend answers "Not found"
		String api = ServerUrls.apiBaseUrlSecondary;
		// Main-looper tasks run one at a time, with a 5 ms sleep whenever none is queued. The loop
		// stops as soon as the first page lands, before later layout work asks for the next page.
		while (fragment.feeds.size() == 0) {
			if (shadowOf(Looper.getMainLooper()).isIdle()) {
				Thread.sleep(5);
			} else {
				shadowOf(Looper.getMainLooper()).runOneTask();
			}
		}
		// The secondary base URL now points at an unknown path, so every next-page request fails
		// from here on.
		ServerUrls.apiBaseUrlSecondary = server.baseUrl() + "/gone/";
		// three retries, three seconds apart on the screen's clock, then the failure is told
		TestBackend.await(() -> {
			// Each poll advances the screen's clock one second, so the three-second retry gaps
			// pass within a few polls.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			return ShadowToast.showedToast(main.getString(R.string.server_error)) ? true : null;
		});
		// After the failure the list must no longer be marked as loading.
		assertFalse(fragment.listView.isLoading);

		// the tags answer taps again
		ServerUrls.apiBaseUrlSecondary = api;
		((ViewGroup) fragment.hashTagListView.getChildAt(0)).getChildAt(1).performClick();
		// The saved URL was restored before the tag tap, so the tag's request reaches the real
		// API. Tag views sit inside the first child of hashTagListView, and index 1 is the second
		// tag. The wait only ends once between 1 and 19 feeds are shown.
		TestBackend.await(() -> fragment.feeds.size() > 0 && fragment.feeds.size() < 20 ? true : null);
	}

	@Test
	public void aTagShowsOnlyItsFeeds() throws Exception {
		CommunityFragment fragment = open();
		// The last tag named exactly "#concert" wins. If none matches, position stays -1 and
		// getChildAt(-1) gives null.
		int position = -1;
		for (int i = 0; i < fragment.hashTags.size(); i++) {
			if (fragment.hashTags.get(i).getName().equals("#concert")) {
				position = i;
			}
		}
		// Waits for the first page's load to end, so the tag's request does not overlap it.
		TestBackend.await(() -> fragment.listView.isLoading ? null : true);
		((ViewGroup) fragment.hashTagListView.getChildAt(0)).getChildAt(position).performClick();
		TestBackend.await(() -> fragment.feeds.size() > 0 && fragment.feeds.size() < 20 ? true : null);
		assertEquals(8, fragment.feeds.size());
		for (CommunityData feed : fragment.feeds) {
			assertTrue(feed.getContents().contains("#concert"));
		}
	}

	@Test
	public void aFeedIsLovedAnothersHiddenAndTheMembersOwnDeleted() throws Exception {
		CommunityFragment fragment = open();
		// getView with a null convert view builds a fresh row for position 0. Clicking its love
		// button sends the love for that feed.
		fragment.feedAdapter.getView(0, null, fragment.listView).findViewById(R.id.btnLoveU).performClick();
		TestBackend.await(() -> fragment.feeds.get(0).isLoveUchoose() ? true : null);
		// listed("") reads the backend's list, so a count of 1 shows the love reached the server
		// and not only the screen.
		assertEquals(1, listed("").getJSONObject(0).getInt("love_ucount"));

		// feed 21, a video of another member
		fragment.feedAdapter.getView(1, null, fragment.listView).findViewById(R.id.btnDeleteImg).performClick();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Hiding keeps the feed at position 1 in the list with its hidden flag set, both in the
		// fragment and on the backend.
		TestBackend.await(() -> fragment.feeds.get(1).isHidden() ? true : null);
		assertTrue(listed("").getJSONObject(1).getBoolean("is_hidden"));

		// feed 19 is the member's own
		fragment.feedAdapter.getView(3, null, fragment.listView).findViewById(R.id.imgDeleteTxt).performClick();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Deleting the member's own feed at position 3 moves feed 18 into that slot, both in the
		// fragment and in the backend's list.
		TestBackend.await(() -> fragment.feeds.get(3).getCommunityFeedSeq() == 18 ? true : null);
		assertEquals(18, listed("").getJSONObject(3).getInt("community_feed_seq"));
	}

	@Test
	public void myFeedsListOnlyTheMembersOwn() throws Exception {
		open();
		// Opens the my-feeds screen from main's options menu. The intent it starts is then used to
		// build that activity, whose fragment lives in its own container.
		TestBackend.tapMenuItem(main, R.id.btnMyFeeds);
		CommunityMyFeedsActivity mine = Robolectric.buildActivity(CommunityMyFeedsActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		CommunityFragment fragment = (CommunityFragment) mine.getSupportFragmentManager().findFragmentById(R.id.community_my_feeds_container);
		TestBackend.await(() -> fragment.feeds.size() > 0 ? true : null);
		assertEquals(5, fragment.feeds.size());
		for (CommunityData feed : fragment.feeds) {
			assertEquals(100, feed.getMember().getMemberSeq());
		}
	}

	@Test
	public void aWrittenFeedIsListedFirstAndWritingIsRefusedTooSoonAfter() throws Exception {
		CommunityFragment fragment = open();
		// Tapping the write area starts the writing screen. The await takes that intent from
		// main's queue, so a later check for no started activity sees only new starts.
		fragment.writeLayout.performClick();
		android.content.Intent writing = TestBackend.await(() -> shadowOf(main).getNextStartedActivity());
		assertEquals(CommunityExportMessageActivity.class.getName(), writing.getComponent().getClassName());

		// the writing screen posts a feed and closes: the list shows it first
		ProfileTestSupport.call(server, "v3/community/feeds.json", "contents=Hello&url=", token);
		// The feed was posted directly to the backend with the member's token. Delivering
		// RESULT_OK for the writing intent is then expected to make the fragment reload with the
		// new feed first.
		shadowOf(main).receiveResult(writing, android.app.Activity.RESULT_OK, writing);
		TestBackend.await(() -> fragment.feeds.size() > 0 && "Hello".equals(fragment.feeds.get(0).getContents()) ? true : null);
		// A second tap right after writing must be refused: the toast is awaited and no further
		// activity may be started.
		fragment.writeLayout.performClick();
		// the main screen's own requests may toast too: the message is looked for among all toasts
		TestBackend.await(() -> ShadowToast.showedToast("You can write again in a moment.") ? true : null);
		assertNull(shadowOf(main).getNextStartedActivity());
	}
}
