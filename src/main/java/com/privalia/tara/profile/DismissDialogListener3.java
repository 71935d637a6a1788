/*
 * Dialog button handler that only closes the dialog; the fragment passed in is not kept.
 */
package com.privalia.tara.profile;

import android.content.DialogInterface;

final class DismissDialogListener3 implements DialogInterface.OnClickListener {
	DismissDialogListener3(CandyStoreFragment fragment) {
		super();
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
