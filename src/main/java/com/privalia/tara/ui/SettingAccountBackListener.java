/*
 * Closes the account settings screen when its back view is clicked, by finishing the activity.
 */
package com.privalia.tara.ui;

import android.view.View;

final class SettingAccountBackListener implements android.view.View.OnClickListener {

	SettingAccountBackListener(SettingAccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}

	final SettingAccountActivity activity;
}
