/*
 * Dialog button handler that only calls closeDialog. Neither the dialog nor the button index is
 * read.
 */
package com.privalia.tara.ui;

import android.content.DialogInterface;

final class ProfileDialogOkListener implements DialogInterface.OnClickListener {
    final MemberJoinProfileActivity activity;

    ProfileDialogOkListener(MemberJoinProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.closeDialog();
    }
}
