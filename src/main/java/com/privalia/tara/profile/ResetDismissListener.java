/*
 * Dialog button listener that reloads the timeline from page 1 and then dismisses the dialog.
 */
package com.privalia.tara.profile;

import android.content.DialogInterface;

final class ResetDismissListener implements DialogInterface.OnClickListener {
	final TimelineFragment fragment;
	ResetDismissListener(TimelineFragment fragment) {
		this.fragment = fragment;		
	}
	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		fragment.loadTimelines(1);
		paramDialogInterface.dismiss();
	}
}
