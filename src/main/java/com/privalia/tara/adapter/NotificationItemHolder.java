/*
 * Caches the views of one notification row; NotificationListAdapter.getView fills the fields and
 * stores the holder as the row view's tag for reuse.
 */
package com.privalia.tara.adapter;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class NotificationItemHolder {
	final NotificationListAdapter adapter;
    LinearLayout rootLayout;
	RelativeLayout notiLayout;
	TextView titleText;
	TextView timeText;
	
	public NotificationItemHolder(NotificationListAdapter notificationlistadapter) {
        adapter = notificationlistadapter;
	}
	
}
