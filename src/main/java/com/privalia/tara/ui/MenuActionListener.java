/*
 * Declares the calls through which side-menu rows reach their host screen: selecting a row or
 * member, closing, switching the view mode, and following or unfollowing members, with the outcome
 * reported through a callback.
 */
package com.privalia.tara.ui;

import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.api.callback.ListCallback;
import com.privalia.tara.data.Member;

/**
 * What the side menu's rows ask of the screen that holds the menu.
 */
public interface MenuActionListener {

	/** Receives the row's position and the item's menu key (the value of its integer resource). */
	void onMenuSelected(int position, int menuKey);

	void onCloseMenu();

	/** 0 shows the menu list, 1 the following-member list. */
	void onViewModeChanged(int viewMode);

	void onMemberSelected(Member member);

	void follow(long groupMemberSeq, long memberSeq, boolean follow, Callback callback);

	void followAll(Callback callback);

	void unfollowAll(ListCallback<Member> callback);
}
