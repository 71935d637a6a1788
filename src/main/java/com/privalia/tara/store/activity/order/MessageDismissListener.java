/*
 * Closes the message dialog built by the Korean payment screen's showMessage when its confirm
 * button is tapped; the click does not use the held activity.
 */
package com.privalia.tara.store.activity.order;

import android.content.DialogInterface;

final class MessageDismissListener implements
		DialogInterface.OnClickListener {
	MessageDismissListener(StoreOrderKoreaPaymentActivity activity) {
		this.activity = activity;
	}

	final StoreOrderKoreaPaymentActivity activity;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
