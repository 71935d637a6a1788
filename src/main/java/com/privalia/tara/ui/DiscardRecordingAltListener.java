/*
 * Dialog button handler that hands the recording to RecordActivity.submitRecording; it ignores
 * which dialog and button fired.
 */
package com.privalia.tara.ui;

import android.content.DialogInterface;

final class DiscardRecordingAltListener implements DialogInterface.OnClickListener {
    final RecordActivity activity;

    DiscardRecordingAltListener(RecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        RecordActivity.submitRecording(activity);
    }
}
