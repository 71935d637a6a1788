/*
 * Confirmed exit from the record screen that discards the take.
 */
package com.privalia.tara.ui;

import android.content.DialogInterface;

final class LeaveRecordingConfirmListener implements DialogInterface.OnClickListener {
    final RecordActivity activity;

    LeaveRecordingConfirmListener(RecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // togglePause runs after stopping and before the recording is deleted and the screen
        // closes.
        activity.stopRecording();
        activity.togglePause();
        activity.deleteRecording();
        activity.finish();
    }
}
