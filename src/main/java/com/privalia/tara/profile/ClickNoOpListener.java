/*
 * Dialog button listener whose onClick takes no action, leaving the dialog to its default closing
 * behaviour.
 */
package com.privalia.tara.profile;

import android.content.DialogInterface;

final class ClickNoOpListener implements DialogInterface.OnClickListener {
	final TimelineFragment fragment;
	ClickNoOpListener(TimelineFragment fragment) {
		this.fragment = fragment;		
	}
	@Override
	public final void onClick(DialogInterface paramDialogInterface,
			int paramInt) {
	}
}
