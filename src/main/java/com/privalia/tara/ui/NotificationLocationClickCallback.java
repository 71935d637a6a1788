/*
 * Opens the timeline detail screen for the received TimeLineData, using an intent from
 * IntentFactory with move type "basic_location". The notification list stays underneath.
 */
package com.privalia.tara.ui;

import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.data.TimeLineData;
import com.privalia.tara.util.IntentFactory;

final class NotificationLocationClickCallback implements Callback {
    final NotificationListActivity activity;

    NotificationLocationClickCallback(NotificationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        TimeLineData timeLineData = (TimeLineData) result;
        activity.startActivity(IntentFactory.createTimelineDetailIntent(activity, timeLineData, "basic_location"));
    }
}
