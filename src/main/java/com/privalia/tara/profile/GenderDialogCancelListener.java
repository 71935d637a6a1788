/*
 * When the gender dialog is dismissed by back or an outside touch, sets editable back to true so
 * the gender button can open the dialog again.
 */
package com.privalia.tara.profile;

import android.content.DialogInterface;

final class GenderDialogCancelListener implements DialogInterface.OnCancelListener {

    final ProfileClickListener parentListener;

    GenderDialogCancelListener(final ProfileClickListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public final void onCancel(final DialogInterface dialog) {
        parentListener.profileFragment.editable = true;
    }
}
