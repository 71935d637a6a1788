/*
 * Dialog button listener with an empty body. Pressing the button only closes the dialog through
 * AlertDialog's default behaviour.
 */
package com.privalia.tara.profile;

import android.content.DialogInterface;

final class EmptyDialogListener implements DialogInterface.OnClickListener {
	
	final FanSettingFragment fragment;

	EmptyDialogListener(FanSettingFragment dialog) {
		this.fragment = dialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
