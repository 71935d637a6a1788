/*
 * Dialog button handler that has CandyStoreFragment.consumePurchase act on the stored purchase for
 * the owning fragment, then closes the dialog.
 */
package com.privalia.tara.profile;

import android.content.DialogInterface;

import com.android.trivialdrivesample.util.Purchase;

final class DeleteConfirmListener3 implements DialogInterface.OnClickListener {
	private final CandyStoreFragment owner;
	private final Purchase purchase;

	DeleteConfirmListener3(CandyStoreFragment owner, Purchase purchase) {
		super();
		this.owner = owner;
		this.purchase = purchase;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		CandyStoreFragment.consumePurchase(this.owner, this.purchase);
		dialog.dismiss();
	}
}
