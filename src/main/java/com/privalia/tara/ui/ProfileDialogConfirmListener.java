/*
 * Dialog button handler that ignores which button was pressed and only closes the dialog through
 * the join screen's closeDialog.
 */
package com.privalia.tara.ui;

import android.content.DialogInterface;

final class ProfileDialogConfirmListener implements DialogInterface.OnClickListener {
    final MemberJoinProfileActivity activity;

    ProfileDialogConfirmListener(MemberJoinProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.closeDialog();
    }
}
