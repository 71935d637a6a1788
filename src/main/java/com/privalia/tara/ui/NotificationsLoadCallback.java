/*
 * Receives the loaded notifications and stores them on the activity. It sets the member's unread
 * count to 0 and saves the member. It then hides the list when there is nothing to show, or fills
 * it with a new adapter.
 */
package com.privalia.tara.ui;

import android.view.View;
import com.privalia.tara.api.callback.ListCallback;
import com.privalia.tara.data.NotificationData;
import com.privalia.tara.util.AppPreferences;

import java.util.ArrayList;

final class NotificationsLoadCallback implements ListCallback<NotificationData> {
    final NotificationListActivity activity;

    NotificationsLoadCallback(NotificationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoaded(ArrayList<NotificationData> notificationDatas) {
        activity.notifications = notificationDatas;
        // The count is cleared and saved before the empty check, so it is zeroed even when the
        // list is null or empty.
        activity.loginMember.setAlramUnreadCount(0);
        AppPreferences.saveLoginMember(activity, activity.loginMember);
        if (activity.notifications == null || activity.notifications.size() <= 0) {
            activity.listView.setVisibility(View.GONE);
            return;
        }
        com.privalia.tara.adapter.NotificationListAdapter notificationListAdapter = new com.privalia.tara.adapter.NotificationListAdapter(activity.getApplicationContext(), activity.notifications);
        activity.listView.setAdapter(notificationListAdapter);
    }
}
