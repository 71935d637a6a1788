/*
 * Handles the gender dialog's cancel button by re-enabling the dialog and resetting viewMode to 0;
 * the member's gender is not touched.
 */
package com.privalia.tara.profile;

import android.content.DialogInterface;

final class GenderDialogNegativeListener implements DialogInterface.OnClickListener {

    final ProfileClickListener parentListener;

    GenderDialogNegativeListener(final ProfileClickListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        parentListener.profileFragment.editable = true;
        parentListener.profileFragment.viewMode = 0;
    }
}
