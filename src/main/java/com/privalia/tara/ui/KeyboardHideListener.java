/*
 * When the keyboard hides, undoes the focus setup of ExportFocusClickListener. The image pager
 * takes touch focus again, and the message editor loses focus and hides its cursor.
 */
package com.privalia.tara.ui;

import com.privalia.tara.view.FocusCallback;

final class KeyboardHideListener implements FocusCallback {
	
	final CommunityExportMessageActivity activity;
	
	KeyboardHideListener(CommunityExportMessageActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onKeyboardHidden() {
		activity.imagePager.setFocusableInTouchMode(true);
		activity.messageEdit.clearFocus();
		activity.messageEdit.setCursorVisible(false);
	}

}
