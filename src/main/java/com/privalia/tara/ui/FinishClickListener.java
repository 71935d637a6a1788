/*
 * Closes RecordActivity on click; unlike LeaveRecordingConfirmListener it stops and deletes
 * nothing first.
 */
package com.privalia.tara.ui;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
    final RecordActivity activity;

    FinishClickListener(RecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
