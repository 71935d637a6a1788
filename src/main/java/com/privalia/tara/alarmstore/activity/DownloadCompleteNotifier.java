/*
 * Posted to the UI thread by DownloadProgressPoller when a download succeeds; it sets the
 * activity's progress to 100.
 */
package com.privalia.tara.alarmstore.activity;

final class DownloadCompleteNotifier implements Runnable {
    final DownloadProgressPoller parent;

    DownloadCompleteNotifier(DownloadProgressPoller paramDownloadProgressPoller) {
        this.parent = paramDownloadProgressPoller;
    }

    @Override
    public final void run() {
        HolicContentDownloadActivity.updateProgress(this.parent.activity, 100);
    }
}
