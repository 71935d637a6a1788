/*
 * Click handler that opens the alarm settings screen for the activity's next alarm, passed under
 * the alarm extra, then finishes the sleep activity.
 */
package com.privalia.tara.alarmstore.activity;

import android.content.Intent;
import android.view.View;

final class SleepSettingClickListener implements View.OnClickListener {

    final SleepActivity activity;

    SleepSettingClickListener(SleepActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, AlarmSettingActivity.class);
        intent.putExtra("alarm", activity.nextAlarm);
        activity.startActivity(intent);
        // Finishing after the new screen starts closes the sleep screen instead of leaving it
        // underneath.
        activity.finish();
    }

}
