package com.privalia.tara.profile;

import android.content.DialogInterface;

/**
 * Dialog button handler for the candy store that only dismisses the dialog it is attached to,
 * whichever button was pressed.
 */
final class DismissDialogListener2 implements DialogInterface.OnClickListener {
    final CandyStoreFragment owner;

    DismissDialogListener2(CandyStoreFragment candyFragment) {
        this.owner = candyFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
