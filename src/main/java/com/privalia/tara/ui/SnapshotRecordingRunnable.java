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
        // Controls are hidden while the back view captures its cache and draws, then shown again.
        RecordActivity.addBackRenderer(owner.activity);
        owner.activity.visualizerBack.setDrawingCacheEnabled(true);
        owner.activity.visualizerBack.buildDrawingCache(true);
        // The back view is disabled before it receives the playback data.
        owner.activity.visualizerBack.setEnabled(false);
        owner.activity.visualizerBack.updateWaveform(this.data);
        RecordActivity.captureThumbnail(owner.activity);
    }
}
