/*
 * Finishes the FanSettingActivity it was built with whenever the view it listens on is clicked,
 * ending that screen.
 */
package com.privalia.tara.ui;

import android.view.View;

/**
 * Closes the host choice from the toolbar's home button.
 */
final class FanSettingCloseListener implements View.OnClickListener {
	final FanSettingActivity activity;

	FanSettingCloseListener(FanSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
