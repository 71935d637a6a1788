/*
 * Click handler that closes AlarmStoreActivity by calling finish and does no other cleanup itself.
 */
package com.privalia.tara.alarmstore.activity;

import android.view.View;

final class StoreFinishClickListener implements View.OnClickListener {
    final AlarmStoreActivity activity;

    StoreFinishClickListener(AlarmStoreActivity paramAlarmStoreActivity) {
        this.activity = paramAlarmStoreActivity;
    }

    @Override
    public final void onClick(View paramView) {
        this.activity.finish();
    }
}
