/*
 * Forwards any click on its view to AlarmPreviewActivity.snooze. It does not look at which view
 * was clicked and keeps no state.
 */
package com.privalia.tara.alarmstore.activity;

import android.view.View;

/**
 * Snoozes the ringing alarm.
 */
final class SnoozeClickListener implements View.OnClickListener {
	final AlarmPreviewActivity activity;

	SnoozeClickListener(AlarmPreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.snooze();
	}
}
