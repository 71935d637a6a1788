/*
 * Background loop that polls DownloadManager about once a second for the first id in the
 * activity's downloads map and forwards its progress to the UI thread. It stops when the map is
 * empty, when the query returns no row, when the status shows success (after posting a 100
 * update), or when the sleep throws.
 */
package com.privalia.tara.alarmstore.activity;

import android.app.DownloadManager;
import android.database.Cursor;

final class DownloadProgressPoller implements Runnable {
    final HolicContentDownloadActivity activity;

    DownloadProgressPoller(HolicContentDownloadActivity paramHolicContentDownloadActivity) {
        this.activity = paramHolicContentDownloadActivity;
    }

    @Override
    public final void run() {
        while (this.activity.downloads.keySet().size() > 0) {
            // Only the first key in the map is queried on each pass.
            long id = ((Long) this.activity.downloads.keySet().toArray()[0]).longValue();
            DownloadManager.Query localQuery = new DownloadManager.Query();
            localQuery.setFilterById(id);
            Cursor localCursor = this.activity.downloadManager.query(localQuery);
            localCursor.moveToFirst();
            // If there is no row, for example after the download was removed, polling ends.
            if (localCursor.getCount() <= 0) {
                localCursor.close();
                break;
            }
            int i = localCursor.getInt(localCursor.getColumnIndex("bytes_so_far"));
            int j = localCursor.getInt(localCursor.getColumnIndex("total_size"));
            // status 8 is DownloadManager.STATUS_SUCCESSFUL
            if (localCursor.getInt(localCursor.getColumnIndex("status")) == 8) {
                this.activity.runOnUiThread(new DownloadCompleteNotifier(this));
                localCursor.close();
                break;
            }
            // The percentage is bytes_so_far over total_size, e.g. 250 of 1000 bytes gives 25.
            // Float division keeps the result from truncating to 0.
            this.activity.runOnUiThread(new DownloadProgressUpdater(this, (int) ((float) i / j * 100.0F)));
            localCursor.close();
            try {
                Thread.sleep(1000L);
            } catch (Exception e) {
                break;
            }
        }
    }
}
