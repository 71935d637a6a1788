/*
 * Runs when the keyboard hides on the translation screen, taking focus off inputEdit and hiding
 * its cursor so that no caret is left blinking.
 */
package com.privalia.tara.ui;

import com.privalia.tara.view.FocusCallback;

/**
 * Back with the keyboard open leaves the translation input without focus or cursor.
 */
final class FocusClearCallback implements FocusCallback {
	final TranslationActivity activity;

	FocusClearCallback(TranslationActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onKeyboardHidden() {
		activity.inputEdit.clearFocus();
		activity.inputEdit.setCursorVisible(false);
	}
}
