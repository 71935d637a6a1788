/*
 * Stores the tapped item index in selectedType while the dialog stays open.
 * ProfileTypeConfirmListener reads it on confirm.
 */
package com.privalia.tara.ui;

import android.content.DialogInterface;

final class ProfileTypeSelectListener implements DialogInterface.OnClickListener {
    final MemberJoinProfileActivity activity;

    ProfileTypeSelectListener(MemberJoinProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.selectedType = which;
    }
}
