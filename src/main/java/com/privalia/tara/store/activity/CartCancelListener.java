/*
 * Dialog button handler that only dismisses the dialog that delivered the click, leaving carts and
 * requests untouched.
 */
package com.privalia.tara.store.activity;

import android.content.DialogInterface;

final class CartCancelListener implements DialogInterface.OnClickListener {
	final StoreCartActivity activity;

	CartCancelListener(StoreCartActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int i) {
		dialog.dismiss();
	}
}
