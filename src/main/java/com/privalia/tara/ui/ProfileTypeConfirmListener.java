/*
 * Closes the dialog and maps the chosen index to profileType, then applies it. Index 0 gives 1,
 * and any other index gives 2. Example: selectedType 1 gives profileType 2.
 */
package com.privalia.tara.ui;

import android.content.DialogInterface;

final class ProfileTypeConfirmListener implements DialogInterface.OnClickListener {
    final MemberJoinProfileActivity activity;

    ProfileTypeConfirmListener(MemberJoinProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.closeDialog();
        if(activity.selectedType == 0) {
            activity.profileType = 1;
            activity.applyProfileType();
        } else {
            activity.profileType = 2;
            activity.applyProfileType();
        }
    }
}
