/*
 * Recording clock: each message adds 100 ms to updateInterval, shows it, and posts the next
 * message 100 ms later.
 */
package com.privalia.tara.ui;

import android.os.Handler;
import android.os.Message;

import com.privalia.tara.util.AppPreferences;

final class RecordTimerHandler extends Handler {
    final RecordActivity activity;

    RecordTimerHandler(RecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        activity.updateInterval += 100L;
        // The chain continues only while the sum exceeds 100: from 100 it goes to 200 and reposts,
        // but from 0 it reaches exactly 100 and stops.
        if (activity.updateInterval > 100) {
            activity.currentTimeText.setText(AppPreferences
                    .formatDuration(activity.updateInterval));
            activity.recordHandler.sendEmptyMessageDelayed(0, 100);
        }
    }
}
