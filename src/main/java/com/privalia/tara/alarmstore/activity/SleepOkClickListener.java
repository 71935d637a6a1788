/*
 * Click handler that finishes the sleep activity after setting RESULT_OK.
 */
package com.privalia.tara.alarmstore.activity;

import android.app.Activity;
import android.view.View;

final class SleepOkClickListener implements View.OnClickListener {

    final SleepActivity activity;

    SleepOkClickListener(SleepActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The result is set before finish so the calling activity receives it.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

}
