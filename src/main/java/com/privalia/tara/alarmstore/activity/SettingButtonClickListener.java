/*
 * Dispatches clicks in AlarmSettingActivity by view id to the sound chooser, the photo chooser or
 * the delete confirmation. Unlike the photo preview listener, it ignores any other id instead of
 * closing the screen.
 */
package com.privalia.tara.alarmstore.activity;

import android.view.View;

import com.privalia.honeyside.R;

/**
 * The sound, photo and delete buttons of the alarm settings.
 */
final class SettingButtonClickListener implements View.OnClickListener {
	final AlarmSettingActivity activity;

	SettingButtonClickListener(AlarmSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		int id = view.getId();
		if (id == R.id.btnSound) {
			activity.chooseSounds();
		} else if (id == R.id.btnPhoto) {
			activity.choosePhotos();
		} else if (id == R.id.btnDelete) {
			activity.confirmDelete();
		}
	}
}
