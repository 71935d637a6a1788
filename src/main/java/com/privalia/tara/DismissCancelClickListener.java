/*
 * Dialog button handler that closes the dialog and then sends IntroActivity on to goToMain,
 * whatever button index is passed.
 */
package com.privalia.tara;

import android.content.DialogInterface;

final class DismissCancelClickListener implements DialogInterface.OnClickListener {
	final IntroActivity introActivity;

	DismissCancelClickListener(IntroActivity paramIntroActivity) {
		introActivity = paramIntroActivity;
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface,
			int paramInt) {
		paramDialogInterface.dismiss();
		introActivity.goToMain();
	}
}
