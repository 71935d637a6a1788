package com.privalia.tara.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import com.privalia.honeyside.R;
import com.privalia.tara.IntroActivity;
import com.privalia.tara.api.MemberApi;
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
import org.robolectric.shadows.ShadowAlertDialog;

import server.BackendServer;
import server.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class LeaveTest {

	private BackendServer server;

	@Before
	public void logIn() throws Exception {
		server = TestBackend.start();
		SlideMainActivityTest.logIn("fan@example.com", "honey1234");
		AppPreferences.setAutoLogin(RuntimeEnvironment.getApplication(), true);
	}

	@After
	public void stopBackend() {
		TestBackend.stop(server);
	}

	@Test
	public void aMemberWhoLeavesIsForgottenAndBackOnTheIntro() throws Exception {
		SettingAccountActivity account = Robolectric.buildActivity(SettingAccountActivity.class).setup().get();
		account.findViewById(R.id.account_list_member_leave).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Intent intro = TestBackend.await(() -> shadowOf(account).getNextStartedActivity());
		assertEquals(IntroActivity.class.getName(), intro.getComponent().getClassName());
		assertNull(AppPreferences.getLoginMember(account));
		assertEquals("", AppPreferences.getLoginToken(account));
		assertFalse(AppPreferences.isAutoLogin(Robolectric.buildActivity(IntroActivity.class, intro).setup().get()));

		AtomicReference<JSONObject> again = new AtomicReference<JSONObject>();
		new MemberApi(account, (BaseActivity) null).login("email", "fan@example.com", "honey1234", again::set);
		assertEquals(0, TestBackend.await(again::get).getInt("result"));
	}
}
