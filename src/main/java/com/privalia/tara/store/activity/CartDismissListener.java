/*
 * Dialog button handler that only dismisses the dialog that delivered the click, changing neither
 * carts nor pending requests.
 */
package com.privalia.tara.store.activity;

import android.content.DialogInterface;

final class CartDismissListener implements DialogInterface.OnClickListener {
	final StoreCartActivity activity;

	CartDismissListener(StoreCartActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int i) {
		dialog.dismiss();
	}
}
