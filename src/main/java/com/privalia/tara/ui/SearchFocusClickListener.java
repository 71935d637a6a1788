/*
 * Switches on touch focus and the cursor of the translation input when its view is tapped.
 */
package com.privalia.tara.ui;

import android.view.View;

/**
 * Makes the translation input editable and focused when tapped.
 */
final class SearchFocusClickListener implements View.OnClickListener {
	final TranslationActivity activity;

	SearchFocusClickListener(TranslationActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.inputEdit.requestFocus();
		// Both settings stay on after the tap; this listener never turns them off again.
		activity.inputEdit.setFocusableInTouchMode(true);
		activity.inputEdit.setCursorVisible(true);
	}
}
