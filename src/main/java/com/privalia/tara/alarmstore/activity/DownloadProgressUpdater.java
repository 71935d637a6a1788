/*
 * Carries one progress percentage from DownloadProgressPoller's background thread to the UI
 * thread, where it is handed to updateProgress.
 */
package com.privalia.tara.alarmstore.activity;

final class DownloadProgressUpdater implements Runnable {
    final DownloadProgressPoller parent;
    final int progress;

    DownloadProgressUpdater(DownloadProgressPoller paramDownloadProgressPoller, int paramInt) {
        this.parent = paramDownloadProgressPoller;
        this.progress = paramInt;
    }

    @Override
    public final void run() {
        HolicContentDownloadActivity.updateProgress(this.parent.activity, this.progress);
    }
}
