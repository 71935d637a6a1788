/*
 * A dialog item handler that dismisses the dialog and then asks the account screen to log out or
 * leave.
 */
package com.privalia.tara.ui;

import android.content.DialogInterface;

final class SettingAccountItemClickListener implements android.content.DialogInterface.OnClickListener {

	SettingAccountItemClickListener(SettingAccountActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		SettingAccountActivity.dismissDialog(activity);
		// The position captured at construction is passed on; the dialog's which argument is not
		// used.
		SettingAccountActivity.requestLogoutOrLeave(activity, position);
	}

	final SettingAccountActivity activity;
	final int position;
}
