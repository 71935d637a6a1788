/*
 * Closes the clicked dialog, then calls goToMain on the IntroActivity given at construction; the
 * button index is unused, so it behaves like DismissCancelClickListener.
 */
package com.privalia.tara;

import android.content.DialogInterface;

final class DismissRetryClickListener implements DialogInterface.OnClickListener {
	final IntroActivity introActivity;

	DismissRetryClickListener(IntroActivity paramIntroActivity) {
		introActivity = paramIntroActivity;
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface,
			int paramInt) {
		paramDialogInterface.dismiss();
		introActivity.goToMain();
	}
}
