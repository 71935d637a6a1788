/*
 * Robolectric tests of the two screens that list who loved a post: the host-history list for a
 * timeline post and the love-you grid for a community feed. The first test uses the shared
 * backend. It takes the love back through a direct backend call and then opens the screen again on
 * the same intent. The second test writes an edited copy of the backend's data file to a temp
 * folder, starts its own backend on it and points both API base URLs there. The server field is
 * set inside each test, so the shared teardown stops whichever backend was started.
 */
package com.privalia.tara.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.privalia.honeyside.R;
import com.privalia.tara.config.ServerUrls;
import com.privalia.tara.data.AppContext;
import com.privalia.tara.data.OppaHistoryData;
import com.privalia.tara.profile.ProfileTestSupport;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;
import server.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class LoveHistoryTest {

	/**
	 * Set inside each test rather than in a before-method, because the two tests start their
	 * backends differently.
	 */
	private BackendServer server;

	@After
	public void stopBackend() {
		TestBackend.stop(server);
	}

	@Test
	public void hostHistoryListsWhoLovedAPostUntilTheLoveIsTakenBack() throws Exception {
		server = TestBackend.start();
		String token = SlideMainActivityTest.logIn("fan@example.com", "honey1234");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), OppaHistoryListActivity.class).putExtra("timeline_seq", 11L);
		OppaHistoryListActivity loved = Robolectric.buildActivity(OppaHistoryListActivity.class, intent).setup().get();
		// The supplier returns null while the list is empty and the list itself once it has items.
		TestBackend.await(() -> loved.historyList.isEmpty() ? null : loved.historyList);
		assertEquals("Test Fan", ((OppaHistoryData) ((ListView) loved.findViewById(R.id.oppa_history_list)).getAdapter().getItem(0)).getName());
		// she has no picture: the row shows the default one for her gender
		TestBackend.await(() -> AppContext.displayedImages.contains("drawable://" + R.drawable.icon_profile_default_female) ? true : null);

		// Removes the love on the backend with the member's token. A new screen on the same intent
		// should then find nobody.
		ProfileTestSupport.call(server, "history/delete.json?type=oppa_history&timeline_seq=11", null, token);
		OppaHistoryListActivity unloved = Robolectric.buildActivity(OppaHistoryListActivity.class, intent).setup().get();
		// Waits until loading ends, so the empty-state layout is checked after the answer and not
		// before.
		TestBackend.await(() -> unloved.isLoading ? null : true);
		assertEquals(View.VISIBLE, unloved.findViewById(R.id.whisper_nothing_layout).getVisibility());
		assertEquals(View.GONE, unloved.findViewById(R.id.whisper_list_layout).getVisibility());
	}

	@Test
	public void loveUListPagesThroughTheMembersWhoLovedAFeed() throws Exception {
		// 41 fans loved feed 7: a first page of 30, then the 11 left once the list is scrolled to its end.
		JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs", "server", "data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
		JsonArray lovers = new JsonArray();
		// Seqs 200 to 240 inclusive make 41 new members, each appended to the members array and to
		// the lovers list.
		for (long seq = 200; seq < 241; seq++) {
			JsonObject fan = new JsonObject();
			fan.addProperty("member_seq", seq);
			fan.addProperty("name", "Fan " + seq);
			data.getAsJsonArray("members").add(fan);
			lovers.add(seq);
		}
		// The feed at index 6 gets the 41 seqs as its love_members. This is the feed the screen is
		// opened on with timeline_seq 7 below.
		data.getAsJsonObject("community").getAsJsonArray("feeds").get(6).getAsJsonObject().add("love_members", lovers);
		Path file = Files.createTempDirectory("details").resolve("data.json");
		Files.write(file, data.toString().getBytes(StandardCharsets.UTF_8));
		// This backend runs on the edited file rather than coming from TestBackend.start, so both
		// base URLs are set by hand on the next lines.
		server = BackendServer.start(file);
		ServerUrls.apiBaseUrl = server.baseUrl() + BackendServer.API;
		ServerUrls.apiBaseUrlSecondary = ServerUrls.apiBaseUrl;
		SlideMainActivityTest.logIn("fan@example.com", "honey1234");

		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoveUListActivity.class)
				.putExtra("timeline_seq", 7L).putExtra("comment_move_type", "community");
		LoveUListActivity list = Robolectric.buildActivity(LoveUListActivity.class, intent).setup().get();
		TestBackend.await(() -> list.historyList.size() == 30 ? true : null);
		// Newest lover first: seq 240, the last one added.
		assertEquals(240, list.historyList.get(0).getMember().getMemberSeq());

		GridView grid = (GridView) list.findViewById(R.id.whisper_list_grid);
		// onScroll(grid, first 0, visible 30, total 30) reaches 0 + 30 = 30, the end of the loaded
		// rows. The test expects this to fetch the remaining 11.
		new LoveUScrollListener(list).onScroll(grid, 0, 30, 30);
		TestBackend.await(() -> list.historyList.size() == 41 ? true : null);
		assertEquals(200, list.historyList.get(40).getMember().getMemberSeq());
		// The grid's adapter must show all 41 too, not only the activity's list field.
		assertEquals(grid.getAdapter().getCount(), 41);
	}
}
