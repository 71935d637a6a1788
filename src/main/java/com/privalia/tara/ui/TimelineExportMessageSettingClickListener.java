/*
 * A dialog button handler that opens the system location source settings with request code 5, so
 * the activity's result handler can tell this return from others by that code.
 */
package com.privalia.tara.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/**
 * Opens the device's location settings so that network positioning can be turned on; the screen
 * loads the map when it comes back.
 */
final class TimelineExportMessageSettingClickListener implements DialogInterface.OnClickListener {
	final TimelineExportMessageActivity activity;

	TimelineExportMessageSettingClickListener(TimelineExportMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 5);
	}
}
