/*
 * Receives the system's download-complete broadcast and passes its download id to the download
 * screen that created this receiver.
 */
package com.privalia.tara.alarmstore.activity;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hands each finished download of the system's DownloadManager to the download screen.
 */
final class DownloadDoneReceiver extends BroadcastReceiver {
	final HolicContentDownloadActivity activity;

	DownloadDoneReceiver(HolicContentDownloadActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		// -1 is used when the id extra is missing. onDownloadDone acts only on ids it has pending.
		activity.onDownloadDone(intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L));
	}
}
