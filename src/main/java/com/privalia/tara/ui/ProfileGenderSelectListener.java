/*
 * Stores the tapped item index in selectedOption without closing the dialog. The confirm listener
 * acts on it later.
 */
package com.privalia.tara.ui;

import android.content.DialogInterface;

final class ProfileGenderSelectListener implements DialogInterface.OnClickListener {
    final MemberJoinProfileActivity activity;

    ProfileGenderSelectListener(MemberJoinProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.selectedOption = which;
    }
}
