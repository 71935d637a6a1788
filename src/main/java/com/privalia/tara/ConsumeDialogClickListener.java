/*
 * Dialog click handler holding an IntroActivity and a purchase, both final and set once in the
 * constructor, so an instance can only ever verify the purchase it was built with.
 */
package com.privalia.tara;

import android.content.DialogInterface;

/**
 * Same action as ConsumeClickListener: passes the stored purchase to IntroActivity.verifyPurchase,
 * then closes the dialog.
 */
final class ConsumeDialogClickListener implements DialogInterface.OnClickListener {
	final IntroActivity introActivity;
	final com.android.trivialdrivesample.util.Purchase purchase;

	ConsumeDialogClickListener(IntroActivity paramIntroActivity,
			com.android.trivialdrivesample.util.Purchase paramp) {
		introActivity = paramIntroActivity;
		purchase = paramp;
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface,
			int paramInt) {
		IntroActivity localIntroActivity = introActivity;
		com.android.trivialdrivesample.util.Purchase localp = purchase;
		// The clicked button index is not read, so positive, negative or neutral buttons bound to
		// this listener all verify the purchase.
		IntroActivity.verifyPurchase(localIntroActivity, localp);
		paramDialogInterface.dismiss();
	}
}
