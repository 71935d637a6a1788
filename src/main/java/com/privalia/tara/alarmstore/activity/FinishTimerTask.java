/*
 * Delayed timer task that finishes the download activity owning the content download task it was
 * given.
 */
package com.privalia.tara.alarmstore.activity;

import java.util.TimerTask;

final class FinishTimerTask extends TimerTask {
    final ContentDownloadTask downloadTask;

    FinishTimerTask(ContentDownloadTask task) {
        downloadTask = task;
    }

    @Override
    public final void run() {
        downloadTask.activity.finish();
    }

}
