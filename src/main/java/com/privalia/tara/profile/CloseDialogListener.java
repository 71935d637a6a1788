/*
 * Dialog button handler for the candy store that only dismisses the dialog it is attached to,
 * whichever button was pressed.
 */
package com.privalia.tara.profile;

import android.content.DialogInterface;

final class CloseDialogListener implements DialogInterface.OnClickListener {
    final CandyStoreFragment owner;

    CloseDialogListener(CandyStoreFragment candyFragment) {
        this.owner = candyFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
