/*
 * Dialog button handler for the email step that only dismisses the dialog; it never uses the
 * activity it holds.
 */
package com.privalia.tara.ui;

import android.content.DialogInterface;

final class EmailDismissListener implements DialogInterface.OnClickListener {

    final MemberJoinEmailActivity activity;

    EmailDismissListener(MemberJoinEmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
