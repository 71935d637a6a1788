/*
 * Receives recorder output and moves it onto the UI thread: live buffers to FeedDataRunnable for
 * the waveform, the final buffer to SnapshotRecordingRunnable.
 */
package com.privalia.tara.ui;

import com.privalia.tara.record.RecordDataListener;

final class RecordingDataDispatcher implements RecordDataListener {
    final RecordActivity activity;

    RecordingDataDispatcher(RecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAudioData(byte[] data) {
        // runOnUiThread runs the task at once when already on the UI thread, otherwise queues it
        // there.
        activity.runOnUiThread(new FeedDataRunnable(this, data));
    }

    @Override
    public final void onRecordingFinished(byte[] data) {
        activity.runOnUiThread(new SnapshotRecordingRunnable(this, data));
    }
}
