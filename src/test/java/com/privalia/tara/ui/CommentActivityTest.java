package com.privalia.tara.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.privalia.tara.api.MemberApi;
import com.privalia.tara.data.Member;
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

import com.google.gson.Gson;

import server.BackendServer;
import server.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class CommentActivityTest {

	private BackendServer server;

	@Before
	public void logIn() throws Exception {
		server = TestBackend.start();
		AtomicReference<JSONObject> answer = new AtomicReference<JSONObject>();
		new MemberApi(RuntimeEnvironment.getApplication(), (BaseActivity) null).login("email", "fan@example.com", "honey1234", answer::set);
		JSONObject ok = TestBackend.await(answer::get);
		AppPreferences.setLoginToken(RuntimeEnvironment.getApplication(), ok.getString("token"));
		AppPreferences.saveLoginMember(RuntimeEnvironment.getApplication(), new Gson().fromJson("{\"memberSeq\":100}", Member.class));
	}

	@After
	public void stop() {
		server.stop();
	}

	@Test
	public void aTimelineItemsCommentsAreListedNewestFirst() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class)
				.putExtra("comment_move_type", "timeline").putExtra("timeline_seq", 11L);
		CommentActivity activity = Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
		TestBackend.await(() -> activity.comments.size() == 2 ? true : null);
		assertEquals("See you next week", activity.comments.get(0).getContents());
	}
}
