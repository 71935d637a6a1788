/*
 * Dialog cancel listener whose onCancel takes no action, so cancelling only closes the dialog.
 */
package com.privalia.tara.profile;

import android.content.DialogInterface;

final class CancelNoOpListener implements DialogInterface.OnCancelListener {
	final TimelineFragment fragment;
	CancelNoOpListener(TimelineFragment fragment) {
		this.fragment = fragment;		
	}
	@Override
	public final void onCancel(DialogInterface paramDialogInterface) {
	}
}
