/*
 * Tests the main screen's slide-out menu against a test backend, and supplies the static log-in
 * and view helpers that the other screen tests call. logIn signs in through MemberApi, stores the
 * token and member in preferences as the app does, and returns the token. layOut gives the menu
 * list a fixed size. texts and rowTexts then collect the visible text of its bound rows, which the
 * tests search for the member's name, the entries and the followed hosts.
 */
package com.privalia.tara.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.privalia.tara.adapter.FollowButtonViewHolder;
import com.privalia.tara.adapter.MenuBadgeViewHolder;
import com.privalia.tara.adapter.MenuItemViewHolder;
import com.privalia.tara.api.FollowApi;
import android.view.View;
import android.widget.TextView;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;
import com.privalia.honeyside.R;
import com.privalia.tara.api.MemberApi;
import com.privalia.tara.data.Member;
import com.privalia.tara.profile.NoticeListFragment;
import com.privalia.tara.util.AppPreferences;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;
import server.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class SlideMainActivityTest {

	private BackendServer server;

	@Before
	public void logIn() throws Exception {
		server = TestBackend.start();
		logIn("fan@example.com", "honey1234");
	}

	/** Logs the member in on the backend and keeps it as the app does after a log-in; returns the token. */
	public static String logIn(String email, String password) throws Exception {
		// The API answers through a callback; the reference holds the JSON and stays null until it
		// arrives, which is what the wait polls.
		AtomicReference<JSONObject> answer = new AtomicReference<JSONObject>();
		// No activity is passed, so the call has only the application context to work with.
		new MemberApi(RuntimeEnvironment.getApplication(), (BaseActivity) null).login("email", email, password, answer::set);
		JSONObject login = TestBackend.await(answer::get);
		AppPreferences.setLoginToken(RuntimeEnvironment.getApplication(), login.getString("token"));
		// The member JSON uses snake_case keys, so Gson maps them onto Member's fields with
		// LOWER_CASE_WITH_UNDERSCORES.
		AppPreferences.saveLoginMember(RuntimeEnvironment.getApplication(), new GsonBuilder()
				.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
				.fromJson(login.getString("member"), Member.class));
		return login.getString("token");
	}

	@After
	public void stopBackend() {
		TestBackend.stop(server);
	}

	/**
	 * Walks the view tree depth first and appends each TextView's text to the list it is given,
	 * then returns that list. A view that is not VISIBLE is skipped together with its whole
	 * subtree, so hidden parts add nothing.
	 */
	static ArrayList<String> texts(View view, ArrayList<String> into) {
		if (view.getVisibility() != View.VISIBLE)
			return into;
		if (view instanceof TextView)
			into.add(((TextView) view).getText().toString());
		if (view instanceof android.view.ViewGroup)
			for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++)
				texts(((android.view.ViewGroup) view).getChildAt(i), into);
		return into;
	}

	/** The texts shown in the menu's rows (the menu itself is hidden while closed). */
	static ArrayList<String> rowTexts(RecyclerView menu) {
		ArrayList<String> texts = new ArrayList<String>();
		// Only the rows the RecyclerView currently holds as children are read, so rows that are
		// not bound are left out.
		for (int i = 0; i < menu.getChildCount(); i++)
			texts(menu.getChildAt(i), texts);
		return texts;
	}

	static void layOut(View view) {
		// Measures and lays the view out at exactly 600 by 4000 pixels, so a RecyclerView has room
		// to bind rows without a real window.
		view.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, 600, 4000);
	}

	@Test
	public void theMenuShowsTheMemberAndItsEntriesAndTheFollowingTabItsHosts() throws Exception {
		AtomicReference<ArrayList<Member>> followed = new AtomicReference<ArrayList<Member>>();
		// Follows member 1 first, so the following tab has a host to list.
		new FollowApi(RuntimeEnvironment.getApplication(), (BaseActivity) null).setFollow(1, true, followed::set);
		TestBackend.await(followed::get);
		SlideMainActivity activity = Robolectric.buildActivity(SlideMainActivity.class).setup().get();
		RecyclerView menu = (RecyclerView) activity.findViewById(R.id.menuList);
		layOut(menu);
		ArrayList<String> shown = rowTexts(menu);
		assertTrue(shown.toString(), shown.contains("Test Fan") && shown.contains("Timeline"));

		((FollowButtonViewHolder) menu.findViewHolderForAdapterPosition(1)).followingButton.performClick();
		// The following button loads the followed hosts; the wait lasts until the adapter's
		// members list is set. The menu is then laid out again to bind the new rows.
		TestBackend.await(() -> activity.menuAdapter.members);
		layOut(menu);
		shown = rowTexts(menu);
		assertTrue(shown.toString(), shown.contains("Mina"));

		// the check of Mina's row unfollows her
		((MenuItemViewHolder) menu.findViewHolderForAdapterPosition(3)).checkImage.performClick();
		// Unfollowing happens later; the supplier gives null while the second member still reads
		// as followed.
		TestBackend.await(() -> activity.menuAdapter.members.get(1).isFollowing() ? null : true);
	}

	@Test
	public void pickingAMenuEntryShowsItsFragment() throws Exception {
		SlideMainActivity activity = Robolectric.buildActivity(SlideMainActivity.class).setup().get();
		RecyclerView menu = (RecyclerView) activity.findViewById(R.id.menuList);
		layOut(menu);
		// the rows: the profile, the tabs, then the entries
		ArrayList<MenuChoice> entries = activity.menuChoices();
		// Finds the index of the notice entry among the menu choices.
		int notice = 0;
		while (entries.get(notice).titleResId != R.string.notice)
			notice++;
		// The profile row and the tabs row come before the entries, so entry index 3, for example,
		// is adapter position 5.
		notice += 2;
		// findViewHolderForAdapterPosition only finds bound rows, so the row is scrolled into view
		// and the menu laid out again first.
		menu.scrollToPosition(notice);
		layOut(menu);
		((MenuBadgeViewHolder) menu.findViewHolderForAdapterPosition(notice)).menuItemLayout.performClick();
		// Runs the fragment transaction that the click posted.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof NoticeListFragment);
		// The adapter also records the notice key as the selected menu key.
		assertEquals(activity.key(R.integer.menu_key_notice), activity.menuAdapter.selectedMenuKey);
	}
}
