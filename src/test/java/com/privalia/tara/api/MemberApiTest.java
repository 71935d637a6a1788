package com.privalia.tara.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.privalia.tara.ui.BaseActivity;

import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;
import server.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class MemberApiTest {

	private BackendServer server;
	private MemberApi memberApi;

	@Before
	public void startBackend() throws Exception {
		server = TestBackend.start();
		memberApi = new MemberApi(RuntimeEnvironment.getApplication(), (BaseActivity) null);
	}

	@After
	public void stopBackend() {
		TestBackend.stop(server);
	}

	private JSONObject login(String email, String password) throws Exception {
		AtomicReference<JSONObject> answer = new AtomicReference<JSONObject>();
		memberApi.login("email", email, password, answer::set);
		return TestBackend.await(answer::get);
	}

	@Test
	public void aKnownMemberGetsATokenAndAWrongPasswordIsRefused() throws Exception {
		JSONObject ok = login("fan@example.com", "honey1234");
		assertEquals(1, ok.getInt("result"));
		assertEquals(100, ok.getJSONObject("member").getLong("member_seq"));
		assertTrue(ok.getString("token").length() > 0);

		JSONObject refused = login("fan@example.com", "wrong");
		assertEquals(0, refused.getInt("result"));
		assertTrue(refused.getString("msg").length() > 1);
	}

	@Test
	public void aMemberWhoJoinedCanLogIn() throws Exception {
		Bundle join = new Bundle();
		join.putString("email", "new@example.com");
		join.putString("passwd", "secret99");
		join.putString("name", "New Fan");
		AtomicReference<JSONObject> joined = new AtomicReference<JSONObject>();
		new HostMemberApi(RuntimeEnvironment.getApplication(), (BaseActivity) null).addMember(join, null, joined::set);
		assertEquals(1, TestBackend.await(joined::get).getInt("result"));

		JSONObject ok = login("new@example.com", "secret99");
		assertEquals(1, ok.getInt("result"));
		assertEquals("New Fan", ok.getJSONObject("member").getString("name"));
	}
}
