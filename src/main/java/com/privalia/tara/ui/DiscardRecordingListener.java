/*
 * Submits the current recording through RecordActivity.submitRecording when any button of its
 * dialog is pressed.
 */
package com.privalia.tara.ui;

import android.content.DialogInterface;

final class DiscardRecordingListener implements DialogInterface.OnClickListener {
    final RecordActivity activity;

    DiscardRecordingListener(RecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        RecordActivity.submitRecording(activity);
    }
}
