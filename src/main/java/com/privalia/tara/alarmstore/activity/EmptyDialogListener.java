/*
 * Dialog button handler whose onClick does nothing; it keeps a reference to the item activity but
 * never uses it.
 */
package com.privalia.tara.alarmstore.activity;

import android.content.DialogInterface;

final class EmptyDialogListener implements DialogInterface.OnClickListener {

    final AlarmMyItemActivity activity;

    EmptyDialogListener(AlarmMyItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

    }

}
