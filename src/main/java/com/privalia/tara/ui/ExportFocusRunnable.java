/*
 * Deferred step of ExportFocusClickListener that gives the message editor focus and a visible
 * cursor.
 */
package com.privalia.tara.ui;

final class ExportFocusRunnable implements Runnable {

	final ExportFocusClickListener owner;
	
	ExportFocusRunnable(ExportFocusClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		// An empty message gets its cursor placed at index 0; non-empty text keeps its current
		// selection.
		if (owner.activity.messageEdit.getText().length() > 0) {
		    // do nothing
		} else {
			owner.activity.messageEdit.setSelection(owner.activity.messageEdit.getText().length());
		}

		owner.activity.messageEdit.requestFocus();
		owner.activity.messageEdit.requestFocusFromTouch();
		owner.activity.messageEdit.setCursorVisible(true);
	}
}
