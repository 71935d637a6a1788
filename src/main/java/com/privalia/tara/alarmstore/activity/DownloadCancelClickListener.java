/*
 * Cancel button for HolicContentDownloadActivity. Each download id held as a key in its downloads
 * map is removed from DownloadManager, and then the activity finishes.
 */
package com.privalia.tara.alarmstore.activity;

import android.view.View;

import java.util.Iterator;

final class DownloadCancelClickListener implements View.OnClickListener {
    final HolicContentDownloadActivity activity;

    DownloadCancelClickListener(HolicContentDownloadActivity paramHolicContentDownloadActivity) {
        this.activity = paramHolicContentDownloadActivity;
    }

    @Override
    public final void onClick(View paramView) {
        Iterator localIterator = this.activity.downloads.keySet().iterator();
        while (localIterator.hasNext()) {
            Long localLong = (Long) localIterator.next();
            // DownloadManager.remove cancels the download and deletes any partial file.
            this.activity.downloadManager.remove(localLong.longValue());
        }
        this.activity.finish();
    }
}
