/*
 * Closes the alarm settings screen when its back view is clicked, by finishing the activity.
 */
package com.privalia.tara.ui;

import android.view.View;

final class SettingAlarmBackListener implements android.view.View.OnClickListener {

	SettingAlarmBackListener(SettingAlramActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}

	final SettingAlramActivity activity;
}
