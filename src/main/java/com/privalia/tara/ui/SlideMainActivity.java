/*
 * Runs the main screen: a drawer holding the side menu, and a content frame whose fragment is
 * swapped for the entry picked. The launching intent, and any later one through onNewIntent, picks
 * the first fragment. After that, the menu adapter calls onMenuSelected and onMemberSelected,
 * which close the drawer, replace the fragment through fragmentFor and redraw the menu. Follow
 * changes go through FollowApi, whose answers return through MenuMembersCallback and
 * MenuFollowAllCallback, and the member list lands in showMembers. menuKey remembers the entry
 * shown, so that a profile-photo result can rebuild it.
 */
package com.privalia.tara.ui;

import com.privalia.tara.profile.ProductListFragment;
import com.privalia.tara.profile.Reloadable;
import com.privalia.tara.store.activity.order.StoreOrderCompleteFragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.privalia.honeyside.R;
import com.privalia.tara.adapter.SideMenuAdapter;
import com.privalia.tara.api.FollowApi;
import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.api.callback.ListCallback;
import com.privalia.tara.config.AppConfig;
import com.privalia.tara.data.Member;
import com.privalia.tara.profile.CandyStoreFragment;
import com.privalia.tara.profile.ProfileActionListener;
import com.privalia.tara.profile.ProfileUserFragment;
import com.privalia.tara.profile.SettingFragment;
import com.privalia.tara.profile.ToolbarHost;
import com.privalia.tara.util.AppPreferences;
import com.privalia.tara.util.MenuItem2;
import com.privalia.tara.util.MenuItems;

import java.util.ArrayList;

/**
 * The main screen: the side menu of SideMenuAdapter beside the fragment of the picked entry. It is
 * the menu's MenuActionListener and the fan fragments' ToolbarHost.
 */
public class SlideMainActivity extends BaseToolbarActivity implements MenuActionListener, ToolbarHost, Reloadable, ProfileActionListener {

	DrawerLayout drawerLayout;
	RecyclerView menuList;
	SideMenuAdapter menuAdapter;
	FollowApi followApi;
	/**
	 * The signed-in member, read from preferences in onCreate and again each time the menu opens.
	 */
	Member member;
	/** The key of the entry whose fragment shows. */
	int menuKey;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.slide_main);
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		setupActionBar();
		drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
		toolbar.findViewById(R.id.layoutHome).setOnClickListener(new MenuOpenClickListener(this));

		// menuChoices calls member.isAdmin(), so member must be loaded before the adapter is built
		// on the next lines.
		member = AppPreferences.getLoginMember(this);
		followApi = new FollowApi(this, this);
		menuAdapter = new SideMenuAdapter(this, member, menuChoices());
		// The adapter reports taps back to this activity through listener.
		menuAdapter.listener = this;
		menuList = (RecyclerView) findViewById(R.id.menuList);
		menuList.setLayoutManager(new LinearLayoutManager(this));
		menuList.setAdapter(menuAdapter);

		// Runs last because onMenuSelected uses drawerLayout and menuAdapter, which must exist by
		// then.
		showIntent(getIntent());
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes later getIntent calls return this intent, not the one the activity was
		// started with.
		setIntent(intent);
		showIntent(intent);
	}

	/**
	 * Shows what the intent asks for: the timeline unless another screen's extras name something
	 * else (a push's "whisperSeq", the store's "payed_complete" are read here by their areas).
	 */
	void showIntent(Intent intent) {
		// A whisper extra wins over payed_complete, and either one returns before the timeline
		// default.
		if (intent.getStringExtra("whisperSeq") != null) {
			// commitAllowingStateLoss does not throw when the state is already saved, as can
			// happen when onNewIntent arrives; the change may then be lost on restore. This path
			// skips showFragment, so menuKey keeps its previous value.
			getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, com.privalia.tara.profile.WhisperFragment.newInstance(intent.getStringExtra("whisperSeq"))).commitAllowingStateLoss();
			return;
		}
		if (intent.getBooleanExtra("payed_complete", false)) {
			getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, StoreOrderCompleteFragment.newInstance()).commitAllowingStateLoss();
			return;
		}
		// The default is the all-timeline entry; onMenuSelected does not read the position.
		onMenuSelected(0, key(R.integer.menu_key_timeline_all));
	}

	/** The side menu's entries, from MenuItems, with the keys their integer resources hold. */
	ArrayList<MenuChoice> menuChoices() {
		// The order items are added in is the order of the rows in the menu.
		ArrayList<MenuItem2> items = new ArrayList<MenuItem2>();
		items.add(MenuItems.menuTimeline);
		items.add(MenuItems.menuTimelineTv);
		items.add(MenuItems.menuTimelinePhoto);
		// Admins get the entry for receiving whispers, everyone else the one for sending.
		items.add(member.isAdmin() ? MenuItems.menuGetWhisper : MenuItems.menuSendWhisper);
		items.add(MenuItems.menuCommunity);
		// The AppConfig flags remove entries, so row positions vary with the build; code should
		// match on keys, not positions.
		if (AppConfig.newAlarmEnabled)
			items.add(MenuItems.menuAlarm);
		if (AppConfig.candyEnabled)
			items.add(MenuItems.menuCandyStore);
		items.add(MenuItems.menuGoodsStore);
		if (!AppConfig.hideNotice)
			items.add(MenuItems.menuNotice);
		if (!AppConfig.hideSuggestion)
			items.add(MenuItems.menuSuggestion);
		items.add(MenuItems.menuSetting);
		ArrayList<MenuChoice> choices = new ArrayList<MenuChoice>();
		for (MenuItem2 item : items) {
			// Each choice carries the resolved integer value of its key resource, which
			// fragmentFor and the callbacks compare against.
			choices.add(new MenuChoice(item.titleResId, item.iconResId, item.selectedIconResId, key(item.keyResId)));
		}
		return choices;
	}

	int key(int integerResId) {
		// Turns a resource id into the integer it holds; the menu keys are compared by these
		// values, never by resource ids.
		return getResources().getInteger(integerResId);
	}

	/**
	 * The fragment of a menu entry, by its MenuItems key (R.integer.menu_key_*); member is the
	 * member whose timeline is asked for, else null. Each area adds its entry here in one line,
	 * e.g. {@code if (menuKey == key(R.integer.menu_key_setting)) return SettingFragment.newInstance();}
	 * An entry with no fragment yet returns null and leaves the screen as it is.
	 */
	Fragment fragmentFor(int menuKey, Member member) {
		// The checks run in order and the first match wins, so two resources holding the same
		// value would always open the earlier fragment.
		if (menuKey == key(R.integer.menu_key_notice)) return com.privalia.tara.profile.NoticeListFragment.newInstance();
		if (menuKey == key(R.integer.menu_key_suggestion)) return com.privalia.tara.profile.SuggestionFragment.newInstance(false);
		if (menuKey == key(R.integer.menu_key_whisper)) return com.privalia.tara.profile.WhisperFragment.newInstance(0);
		if (menuKey == key(R.integer.menu_key_candy_store)) return CandyStoreFragment.newInstance(0);
		// The profile always uses the activity's own member, not the member argument.
		if (menuKey == key(R.integer.menu_key_profile)) return ProfileUserFragment.newInstance(this.member);
		if (menuKey == key(R.integer.menu_key_setting)) return SettingFragment.newInstance();
		if (menuKey == key(R.integer.menu_key_alarm)) return new com.privalia.tara.alarmstore.fragment.AlarmMainFragment();
		if (menuKey == key(R.integer.menu_key_goods_store)) return ProductListFragment.newInstance();
		if (menuKey == key(R.integer.menu_key_community)) return com.privalia.tara.profile.CommunityFragment.newInstance(menuKey);
		// The three timeline keys share one fragment, which gets the key to tell the feeds apart.
		// The member is null from the menu and a chosen member from onMemberSelected.
		if (menuKey == key(R.integer.menu_key_timeline_all) || menuKey == key(R.integer.menu_key_timeline_tv) || menuKey == key(R.integer.menu_key_timeline_photo)) return com.privalia.tara.profile.TimelineFragment.newInstance(menuKey, member);
		return null;
	}

	void showFragment(int menuKey, Member member) {
		Fragment fragment = fragmentFor(menuKey, member);
		// An unknown key leaves both the shown fragment and menuKey as they were.
		if (fragment == null)
			return;
		// menuKey is updated only when a fragment is really shown.
		this.menuKey = menuKey;
		getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commitAllowingStateLoss();
	}

	@Override
	public void onMenuSelected(int position, int menuKey) {
		// The drawer closes first; the new fragment always gets a null member, and the menu is
		// redrawn afterwards.
		onCloseMenu();
		showFragment(menuKey, null);
		menuAdapter.notifyDataSetChanged();
	}

	@Override
	public void onCloseMenu() {
		drawerLayout.closeDrawer(GravityCompat.START);
	}

	/** Back to the goods store, from the order complete screen. */
	@Override
	public void reload() {
		// Always lands on the goods store, whatever menuKey holds.
		showFragment(key(R.integer.menu_key_goods_store), null);
	}

	void openMenu() {
		// The member is read again so that a change made since onCreate reaches the adapter's user
		// before the drawer opens.
		member = AppPreferences.getLoginMember(this);
		menuAdapter.user = member;
		menuAdapter.notifyDataSetChanged();
		drawerLayout.openDrawer(GravityCompat.START);
	}

	@Override
	public void onViewModeChanged(int viewMode) {
		menuAdapter.notifyDataSetChanged();
		// Mode 0 only redraws. Other modes load the follow groups, with both callbacks being
		// MenuMembersCallback that have nothing to pass on.
		if (viewMode != 0)
			followApi.loadFollowGroups(new MenuMembersCallback(this, null, null), new MenuMembersCallback(this, null, null));
	}

	/** Shows the following members, behind the menu's fixed "all members" row at index 0. */
	void showMembers(ArrayList<Member> list) {
		ArrayList<Member> members = new ArrayList<Member>();
		// A blank Member takes index 0 to stand for the fixed "all members" row.
		members.add(new Member());
		boolean allFollowing = true;
		for (Member m : list) {
			members.add(m);
			// true only if every listed member is followed; an empty list leaves it true. For
			// example, A followed and B not gives false.
			allFollowing &= m.isFollowing();
		}
		menuAdapter.members = members;
		menuAdapter.allFollowing = allFollowing;
		menuAdapter.notifyDataSetChanged();
	}

	@Override
	public void onMemberSelected(Member member) {
		onCloseMenu();
		showFragment(key(R.integer.menu_key_timeline_all), member);
		menuAdapter.notifyDataSetChanged();
	}

	@Override
	public void onMemberSelected(long memberSeq) {
		// members stays null until a list has been loaded, so a selection before that does
		// nothing.
		if (menuAdapter.members == null)
			return;
		// The first member whose seq matches is shown; with no match nothing happens.
		for (Member m : menuAdapter.members) {
			if (m.getMemberSeq() == memberSeq) {
				onMemberSelected(m);
				return;
			}
		}
	}

	@Override
	public void follow(long groupMemberSeq, long memberSeq, boolean follow, Callback callback) {
		// The answer goes to MenuMembersCallback, which also receives the caller's callback.
		followApi.setFollow(memberSeq, follow, new MenuMembersCallback(this, null, callback));
	}

	@Override
	public void followAll(Callback callback) {
		// MenuFollowAllCallback receives the full follow list; reloadMembers is its way to refresh
		// the menu afterwards.
		followApi.loadAllFollows(new MenuFollowAllCallback(this, callback));
	}

	@Override
	public void unfollowAll(ListCallback<Member> callback) {
		// The caller's ListCallback rides along in MenuMembersCallback.
		followApi.unfollowAll(new MenuMembersCallback(this, callback, null));
	}

	/** Reloads the following members, after a follow-all. */
	void reloadMembers(Callback callback) {
		// Same loading as onViewModeChanged, except that the first callback also carries the
		// caller's callback.
		followApi.loadFollowGroups(new MenuMembersCallback(this, null, callback), new MenuMembersCallback(this, null, null));
	}

	/** A candy entry of the profile history opens the candy store. */
	@Override
	public void onPointRequested() {
		onMenuSelected(0, key(R.integer.menu_key_candy_store));
	}

	/** An alarm entry of the profile history opens the alarms. */
	@Override
	public void onAlarmRequested() {
		onMenuSelected(0, key(R.integer.menu_key_alarm));
	}

	@Override
	public Toolbar getToolbar() {
		return toolbar;
	}

	@Override
	public void setTitle(CharSequence title) {
		super.setTitle(title);
		// setTitle2 takes a String, so a null title becomes "".
		setTitle2(title == null ? "" : title.toString());
	}

	@Override
	public void setListLoading(boolean loading) {
		// Both loading hooks map onto this activity: setListLoading toggles the indeterminate bar,
		// and showProgress uses the base screen's showLoading and hideLoading.
		setLoading(loading);
	}

	@Override
	public void showProgress(boolean show) {
		if (show)
			showLoading();
		else
			hideLoading();
	}

	@Override
	public void setLoading(boolean loading) {
		// GONE rather than INVISIBLE, so the bar takes no room while hidden.
		findViewById(R.id.indetermined_progressBar).setVisibility(loading ? View.VISIBLE : View.GONE);
	}

	/** The fragments start their screens through this activity; the results go back to the one shown. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// a new photo from the profile (ProfilePhotoActivity): the menu and the profile are drawn again with it
		if (requestCode == 7 && resultCode == RESULT_OK) {
			// The member object is updated in place, and re-selecting the current menuKey rebuilds
			// that entry's fragment with the new picture.
			member.setProfileImageUrl(data.getStringExtra("profile_url"));
			onMenuSelected(0, menuKey);
		}
		// The result is still handed to the fragment in the frame, so the fragment that started
		// the screen gets it as well.
		Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
		if (fragment != null) {
			// A frame with no fragment drops the result.
			fragment.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onBackPressed() {
		// Back closes an open drawer first and only leaves the screen when the drawer is shut.
		if (drawerLayout.isDrawerOpen(GravityCompat.START))
			onCloseMenu();
		else
			super.onBackPressed();
	}
}
