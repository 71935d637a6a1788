/*
 * Checks the profile entry of the main screen for a logged-in fan. It waits for the member's
 * history to load, then follows a history row to its post's detail screen and from there to that
 * post's translation screen. The backend is started and the fan logged in before each test, and
 * the backend is stopped after it.
 */
package com.privalia.tara.profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.privalia.honeyside.R;
import com.privalia.tara.data.TimeLineData;
import com.privalia.tara.ui.SlideMainActivity;
import com.privalia.tara.ui.SlideMainActivityTest;
import com.privalia.tara.ui.TimelineDetailTextActivity;
import com.privalia.tara.ui.TranslationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;
import server.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class ProfileUserFragmentTest {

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
	public void theProfileRowListsTheMembersHistory() throws Exception {
		SlideMainActivity activity = Robolectric.buildActivity(SlideMainActivity.class).setup().get();
		activity.onMenuSelected(0, activity.getResources().getInteger(R.integer.menu_key_profile));
		activity.getSupportFragmentManager().executePendingTransactions();
		// The profile fragment is the one placed in content_frame by the menu switch above.
		ProfileUserFragment fragment = (ProfileUserFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);

		// The history loads asynchronously, so the test waits for the first entry before it
		// asserts anything.
		TestBackend.await(() -> fragment.historyList.isEmpty() ? null : true);
		assertEquals("Loved a post", fragment.historyList.get(0).getDescription());
		// The adapter counts the header row as position 0, which is why the taps below start at 1.
		assertEquals(2, fragment.listView.getAdapter().getCount());
		assertEquals("Test Fan", ((android.widget.TextView) activity.findViewById(R.id.editName)).getText().toString());

		// a tap on the header row (position 0) is no history item and does nothing
		fragment.listView.performItemClick(null, 0, 0);
		// Position 1 is the first history item, and its post carries timeline seq 18.
		fragment.listView.performItemClick(null, 1, 0);
		// await returns the started intent once the click has led to one.
		Intent post = TestBackend.await(() -> shadowOf(activity).getNextStartedActivity());
		assertEquals(18, ((TimeLineData) post.getParcelableExtra("timeline.data")).getTimelineSeq());
		// the post opens with the member's honey as its writer, shown on its translation screen
		TimelineDetailTextActivity detail = Robolectric.buildActivity(TimelineDetailTextActivity.class, post).setup().get();
		detail.findViewById(R.id.textViewTranslate).performClick();
		// The translate tap starts TranslationActivity, which is built from the detail screen's
		// next started intent.
		TranslationActivity translation = Robolectric.buildActivity(TranslationActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
		assertEquals("Mina", ((android.widget.TextView) translation.findViewById(R.id.textViewFeedWriter)).getText().toString());
	}
}
