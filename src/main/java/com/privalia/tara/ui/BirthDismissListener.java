/*
 * Dialog button handler for the birth-date step that only dismisses the dialog; it never uses the
 * activity it holds.
 */
package com.privalia.tara.ui;

import android.content.DialogInterface;

final class BirthDismissListener implements DialogInterface.OnClickListener {

    final MemberJoinBirthActivity activity;

    BirthDismissListener(MemberJoinBirthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
