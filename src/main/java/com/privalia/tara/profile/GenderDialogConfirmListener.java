/*
 * Handles the gender dialog's confirm button: it re-enables the dialog and saves the chosen
 * gender.
 */
package com.privalia.tara.profile;

import android.content.DialogInterface;

final class GenderDialogConfirmListener implements DialogInterface.OnClickListener {

    final ProfileClickListener parentListener;

    GenderDialogConfirmListener(final ProfileClickListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        parentListener.profileFragment.editable = true;
        // viewMode 0 saves "m" and any other value saves "f". keyboardShown is set to match first,
        // because GenderSaveCallback reads it to decide which gender to store.
        if (parentListener.profileFragment.viewMode == 0) {
            parentListener.profileFragment.keyboardShown = false;
            ProfileFragment.saveGender(parentListener.profileFragment, "m");
        } else {
            parentListener.profileFragment.keyboardShown = true;
            ProfileFragment.saveGender(parentListener.profileFragment, "f");
        }
    }
}
