/*
 * Applies the pending cash receipt type to the Korean payment screen. The name and number fields
 * are shown only when a receipt is requested, and their label and hint match the chosen type.
 */
package com.privalia.tara.store.activity.order;

import android.content.DialogInterface;
import android.view.View;

import com.privalia.honeyside.R;

final class CashReceiptConfirmListener implements DialogInterface.OnClickListener {
	CashReceiptConfirmListener(StoreOrderKoreaPaymentActivity activity) {
		this.activity = activity;
	}

	final StoreOrderKoreaPaymentActivity activity;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// -1 is the activity's starting value, so confirming before any row is tapped or cancel is
		// pressed only closes the dialog.
		if (activity.pendingReceiptType == -1) {
			dialog.dismiss();
		} else {

			// Switching to a different type clears whatever was typed for the previous type.
			if (activity.receiptTypeIndex != activity.pendingReceiptType) {
				activity.receiptNameEdit.setText("");
				activity.receiptNumberEdit.setText("");
			}

			activity.receiptTypeIndex = activity.pendingReceiptType;
			activity.receiptTypeText
					.setText(activity.receiptTypeLabels[activity.receiptTypeIndex]);

			// Index 0 holds the not-publish label, so no receipt details are collected.
			if (activity.receiptTypeIndex == 0) {
				activity.receiptNameLayout.setVisibility(View.GONE);
				activity.receiptNumberLayout.setVisibility(View.GONE);
			} else {
				activity.receiptNameLayout.setVisibility(View.VISIBLE);
				activity.receiptNumberLayout.setVisibility(View.VISIBLE);
				
				// Index 1 asks for a phone number and index 2 for a card number; both use the same
				// number field.
				if (activity.receiptTypeIndex == 1) {
					activity.receiptNumberLabel.setText(activity.getString(R.string.goods_tel));
					activity.receiptNumberEdit.setHint(R.string.please_write_phone);
				} else if (activity.receiptTypeIndex == 2) {
					activity.receiptNumberLabel.setText(activity.getString(R.string.goodsstore_cash_receipt_card));
					activity.receiptNumberEdit.setHint(R.string.please_write_cash_receipt_card_number);
				}
			}
		}
	}
}
