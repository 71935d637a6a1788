/*
 * Implemented by the owner of a BackPressEditText, which calls onKeyboardHidden once per back-key
 * release.
 */
package com.privalia.tara.view;

/**
 * Told when the back key closes the keyboard of a BackPressEditText.
 */
public interface FocusCallback {
	void onKeyboardHidden();
}
