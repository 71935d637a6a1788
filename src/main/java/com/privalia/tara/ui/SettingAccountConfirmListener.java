/*
 * A dialog button handler on the account settings screen whose only action is dismissing the
 * current dialog through the activity's static dismissDialog helper.
 */
package com.privalia.tara.ui;

import android.content.DialogInterface;

final class SettingAccountConfirmListener implements android.content.DialogInterface.OnClickListener {

	SettingAccountConfirmListener(SettingAccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		SettingAccountActivity.dismissDialog(activity);
	}

	final SettingAccountActivity activity;
}
