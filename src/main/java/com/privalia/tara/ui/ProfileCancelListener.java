/*
 * Runs when the dialog is cancelled, for example by back or a touch outside, and closes it through
 * the join screen's closeDialog.
 */
package com.privalia.tara.ui;

import android.content.DialogInterface;

final class ProfileCancelListener implements DialogInterface.OnCancelListener {
    final MemberJoinProfileActivity activity;

    ProfileCancelListener(MemberJoinProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        activity.closeDialog();
    }
}
