/*
 * Dialog button handler that only dismisses the dialog it belongs to; the stored map activity is
 * not used.
 */
package com.privalia.tara.ui;

import android.content.DialogInterface;

final class DismissDialogListener implements android.content.DialogInterface.OnClickListener {
    final GoogleMapActivity activity;

    DismissDialogListener(GoogleMapActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
    }
}
