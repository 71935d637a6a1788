/*
 * Closes the duplicate-alarm dialog shown by AlarmToggleListener. The alarm stays as it was, since
 * only the toggle listener changes it.
 */
package com.privalia.tara.alarmstore.fragment;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnClickListener {

    final AlarmToggleListener toggleListener;

    @Override
    public final void onClick(final DialogInterface dialog, final int id) {
        dialog.cancel();
    }

    DialogCancelListener(final AlarmToggleListener toggleListener) {
        this.toggleListener = toggleListener;
    }
}
