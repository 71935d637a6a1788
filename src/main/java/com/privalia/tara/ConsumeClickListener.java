/*
 * Dialog button handler that carries one purchase from its constructor to
 * IntroActivity.verifyPurchase, so the dialog needs no state of its own; each instance always acts
 * on the same purchase.
 */
package com.privalia.tara;

import android.content.DialogInterface;

/**
 * Passes the purchase held at creation to IntroActivity.verifyPurchase, then dismisses the dialog.
 */
final class ConsumeClickListener implements DialogInterface.OnClickListener {
	final IntroActivity introActivity;
	final com.android.trivialdrivesample.util.Purchase purchase;

	ConsumeClickListener(IntroActivity paramIntroActivity,
			com.android.trivialdrivesample.util.Purchase paramp) {
		introActivity = paramIntroActivity;
		purchase = paramp;
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface,
			int paramInt) {
		IntroActivity localIntroActivity = introActivity;
		com.android.trivialdrivesample.util.Purchase localp = purchase;
		// paramInt is never read, so every button given this listener starts the same verification
		// before the dialog closes.
		IntroActivity.verifyPurchase(localIntroActivity, localp);
		paramDialogInterface.dismiss();
	}
}
