/*
 * Dialog click handler that closes the photo filter screen on any button, because it ignores the
 * button index it is given.
 */
package com.privalia.tara.ui;

import android.content.DialogInterface;

final class CloseDialogClickListener implements DialogInterface.OnClickListener {

    final PhotoFilterActivity activity;

    CloseDialogClickListener(PhotoFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.finish();
    }
}
