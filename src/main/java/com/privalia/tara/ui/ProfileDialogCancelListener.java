/*
 * Cancel handler for a join-screen dialog. It does nothing except call closeDialog, the same as
 * ProfileCancelListener.
 */
package com.privalia.tara.ui;

import android.content.DialogInterface;

final class ProfileDialogCancelListener implements DialogInterface.OnCancelListener {
    final MemberJoinProfileActivity activity;

    ProfileDialogCancelListener(MemberJoinProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        activity.closeDialog();
    }
}
