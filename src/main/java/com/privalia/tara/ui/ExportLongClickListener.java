/*
 * On long press, makes the message editor focusable, including in touch mode, and shows its
 * cursor.
 */
package com.privalia.tara.ui;

import android.view.View;

final class ExportLongClickListener implements View.OnLongClickListener {
	final CommunityExportMessageActivity activity;
	
	ExportLongClickListener(CommunityExportMessageActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onLongClick(View v) {
		activity.messageEdit.setFocusable(true);
        activity.messageEdit.setFocusableInTouchMode(true);
        activity.messageEdit.setCursorVisible(true);
        // Returning false leaves the long press unconsumed, so the view's own long-click handling
        // still runs.
        return false;
	}
}
