/*
 * Dialog button handler that only dismisses the dialog it belongs to. The stored activity is not
 * used when clicked.
 */
package com.privalia.tara.ui;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
    final MemberJoinProfileActivity activity;

    DismissClickListener(MemberJoinProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int arg1) {
        dialog.dismiss();
    }
}
