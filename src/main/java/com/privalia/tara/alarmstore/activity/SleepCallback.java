/*
 * Callback that takes a string result and hands it to the sleep activity as its new summary text.
 */
package com.privalia.tara.alarmstore.activity;

import com.privalia.tara.api.callback.Callback;

final class SleepCallback implements Callback {

    final SleepActivity activity;

    SleepCallback(SleepActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object object) {
        String result = (String) object;

        activity.updateSummary(result);
    }

}
