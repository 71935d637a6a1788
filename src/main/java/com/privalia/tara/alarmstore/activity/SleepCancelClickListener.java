/*
 * Click handler that finishes the sleep activity without setting a result, unlike the OK handler.
 */
package com.privalia.tara.alarmstore.activity;

import android.view.View;

final class SleepCancelClickListener implements View.OnClickListener {

    final SleepActivity activity;

    SleepCancelClickListener(SleepActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }

}
