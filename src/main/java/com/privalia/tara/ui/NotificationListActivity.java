/*
 * Loads the logged-in member's notifications with the locale language and member number, then
 * routes each tap by the notification's type. A notice is fetched through NoticeApi; anything else
 * is fetched as a timeline item through a new TimelineApi, and each route has its own callback.
 */
package com.privalia.tara.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.privalia.honeyside.R;
import com.privalia.tara.api.NoticeApi;
import com.privalia.tara.api.TimelineApi;
import com.privalia.tara.data.Member;
import com.privalia.tara.data.NotificationData;
import com.privalia.tara.util.AppPreferences;

import java.util.ArrayList;

/**
 * The member's notifications; a tapped one opens what it names: a notice, a timeline item, or a
 * timeline item's place.
 */
public class NotificationListActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	ArrayList<NotificationData> notifications;
	Member loginMember;
	ListView listView;
	NoticeApi noticeApi;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notification_list);
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		setupActionBar();
		((TextView) findViewById(R.id.txtTitle)).setText(R.string.notification);
		findViewById(R.id.layoutHome).setOnClickListener(new NotificationListCloseListener(this));

		listView = (ListView) findViewById(R.id.listView);
		listView.setOnItemClickListener(this);
		// onCreate reads the member number straight away, so a login member must already be stored
		// before this screen opens.
		loginMember = AppPreferences.getLoginMember(this);
		noticeApi = new NoticeApi(this, this);
		Bundle bundle = new Bundle();
		bundle.putString("lang", AppPreferences.getLocaleLanguage());
		bundle.putLong("member_seq", loginMember.getMemberSeq());
		noticeApi.loadNotifications(bundle, new NotificationsLoadCallback(this));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		NotificationData notification = notifications.get(position);
		// A null type becomes empty, which matches neither test and falls through to the timeline
		// branch.
		String type = notification.getAlramType() == null ? "" : notification.getAlramType();
		// Matching is by substring and in this order, so a type containing both "notice" and
		// "position" opens as a notice.
		if (type.contains("notice")) {
			noticeApi.loadNotice(notification.getViewSeq(), new NotificationNoticeClickCallback(this));
		} else if (type.contains("position")) {
			// The two timeline branches send the same request, and only the callback differs, so
			// the choice between the place view and the item view is made when the answer arrives.
			new TimelineApi(this, this).getTimeline(loginMember.getMemberSeq(), notification.getViewSeq(), new NotificationLocationClickCallback(this));
		} else {
			new TimelineApi(this, this).getTimeline(loginMember.getMemberSeq(), notification.getViewSeq(), new NotificationTimelineClickCallback(this));
		}
	}
}
