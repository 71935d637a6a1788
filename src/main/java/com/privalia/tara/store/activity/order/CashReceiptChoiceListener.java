/*
 * Stores the tapped row of the cash receipt type dialog as the pending type; nothing on screen
 * changes until the confirm button applies it.
 */
package com.privalia.tara.store.activity.order;

import android.content.DialogInterface;

final class CashReceiptChoiceListener implements DialogInterface.OnClickListener {
	CashReceiptChoiceListener(StoreOrderKoreaPaymentActivity activity) {
		this.activity = activity;
	}

	final StoreOrderKoreaPaymentActivity activity;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.pendingReceiptType = which;
	}
}
