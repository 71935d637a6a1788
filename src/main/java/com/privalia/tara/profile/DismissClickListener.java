/*
 * Closes the location notice dialog that ProfileClickListener shows, when its confirm button is
 * pressed.
 */
package com.privalia.tara.profile;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {

    final ProfileClickListener parentListener;

    DismissClickListener(final ProfileClickListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
