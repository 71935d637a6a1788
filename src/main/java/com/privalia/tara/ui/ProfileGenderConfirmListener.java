/*
 * Confirm handler for a single-choice dialog. It closes the dialog, then reads selectedOption: 0
 * runs onFirstOptionSelected, and any other value runs onSecondOptionSelected.
 */
package com.privalia.tara.ui;

import android.content.DialogInterface;

final class ProfileGenderConfirmListener implements DialogInterface.OnClickListener {
    final MemberJoinProfileActivity activity;

    ProfileGenderConfirmListener(MemberJoinProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.closeDialog();
        if(activity.selectedOption == 0) {
            activity.onFirstOptionSelected();
        } else {
            activity.onSecondOptionSelected();
        }
    }
}
