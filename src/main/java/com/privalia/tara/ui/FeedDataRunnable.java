/*
 * Carries one audio buffer onto the UI thread and draws it on the front waveform visualizer.
 */
package com.privalia.tara.ui;

final class FeedDataRunnable implements Runnable {
    final RecordingDataDispatcher owner;
    final byte[] data;

    FeedDataRunnable(RecordingDataDispatcher owner, byte[] data) {
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void run() {
        owner.activity.visualizer.updateWaveform(this.data);
    }
}
