/*
 * Posted by showSearch to focus the search field, show its cursor and toggle the soft keyboard.
 */
package com.privalia.tara.profile;

final class FocusRequestRunnable implements Runnable {
	
	final FanSettingFragment fragment;

	FocusRequestRunnable(FanSettingFragment fragment) {
		this.fragment = fragment;
	}

	public final void run() {
		fragment.searchEdit.requestFocus();
		fragment.searchEdit.setFocusable(true);
		fragment.searchEdit.setCursorVisible(true);
		fragment.searchEdit.setFocusableInTouchMode(true);
		// Because this is a toggle, the keyboard opens only if it is currently hidden.
		fragment.inputMethodManager.toggleSoftInput(2, 1);
	}
}
