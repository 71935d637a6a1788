/*
 * Stores the tapped gender row in viewMode, 0 for the male entry and 1 for female; nothing is
 * saved until confirm.
 */
package com.privalia.tara.profile;

import android.content.DialogInterface;

final class GenderChoiceListener implements DialogInterface.OnClickListener {

    final ProfileClickListener parentListener;

    GenderChoiceListener(final ProfileClickListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        parentListener.profileFragment.viewMode = which;
    }
}
