/*
 * Reverts the pending cash receipt type to the type already applied and closes the dialog, so a
 * later confirm after a cancelled pick has nothing new to apply.
 */
package com.privalia.tara.store.activity.order;

import android.content.DialogInterface;

final class CashReceiptCancelListener implements DialogInterface.OnClickListener {
	CashReceiptCancelListener(StoreOrderKoreaPaymentActivity activity) {
		this.activity = activity;
	}

	final StoreOrderKoreaPaymentActivity activity;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.pendingReceiptType = activity.receiptTypeIndex;
		dialog.dismiss();
	}
}
