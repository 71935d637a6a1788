/*
 * Closes the privacy settings screen when its back view is clicked, by finishing the activity.
 */
package com.privalia.tara.ui;

import android.view.View;

final class PrivacyBackListener implements android.view.View.OnClickListener {

	PrivacyBackListener(SettingPrivacyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}

	final SettingPrivacyActivity activity;
}
