/*
 * Completes a timeline push once its entry is fetched. It flags the timeline for refresh and shows
 * a notification that opens the entry's detail screen, reusing the message text and sequence from
 * the push.
 */
package com.privalia.honeyside;

import android.content.Context;
import android.content.Intent;

import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.data.TimeLineData;
import com.privalia.tara.util.AppPreferences;
import com.privalia.tara.util.IntentFactory;

final class TimelineCallback implements Callback {
    final Context context;
    final String msg;
    final String num;

    TimelineCallback(Context context, String msg, String num) {
        this.context = context;
        this.msg = msg;
        this.num = num;
    }

    @Override
    public final void onResult(Object result) {
        // The result must be a TimeLineData, or the cast throws ClassCastException.
        final TimeLineData data = (TimeLineData) result;
        
        // Records under key.refresh_timeline that the timeline needs refreshing before the
        // notification is shown.
        AppPreferences.putBooleanPreference(context, "key.refresh_timeline", true);
        final Intent i = IntentFactory.createTimelineDetailIntent(context, data, "move_timeline");
        
        AppPreferences.showNotification(context, i, msg, num);
    }
}
