/*
 * Forwards any click on its view to AlarmPreviewActivity.stop. It does not look at which view was
 * clicked and holds only the activity.
 */
package com.privalia.tara.alarmstore.activity;

import android.view.View;

/**
 * Stops the ringing alarm.
 */
final class StopAlarmClickListener implements View.OnClickListener {
	final AlarmPreviewActivity activity;

	StopAlarmClickListener(AlarmPreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.stop();
	}
}
