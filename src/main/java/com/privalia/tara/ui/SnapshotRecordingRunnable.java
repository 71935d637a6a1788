package com.privalia.tara.ui;

final class SnapshotRecordingRunnable implements Runnable {
    final RecordingDataDispatcher owner;
    final byte[] data;

    SnapshotRecordingRunnable(RecordingDataDispatcher owner, byte[] data) {
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void run() {
        // The back view gets its renderer, takes the recording's quietest buffer, and is captured as
        // the clip's thumbnail.
        RecordActivity.addBackRenderer(owner.activity);
        owner.activity.visualizerBack.setDrawingCacheEnabled(true);
        owner.activity.visualizerBack.buildDrawingCache(true);
        // The back view is disabled before it receives the playback data.
        owner.activity.visualizerBack.setEnabled(false);
        owner.activity.visualizerBack.updateWaveform(this.data);
        RecordActivity.captureThumbnail(owner.activity);
    }
}
