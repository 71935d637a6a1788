/*
 * A dialog button handler that only dismisses the dialog, whichever button index arrives in which.
 */
package com.privalia.tara.ui;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {
    final BaseActivity owner;

    DialogDismissListener(BaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
