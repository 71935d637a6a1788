/*
 * Broadcast receiver bound to one sleep activity; any broadcast it is registered for finishes that
 * activity, whatever the intent holds.
 */
package com.privalia.tara.alarmstore.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class FinishReceiver extends BroadcastReceiver {

    final SleepActivity activity;

    public FinishReceiver(SleepActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.activity.finish();
    }

}
