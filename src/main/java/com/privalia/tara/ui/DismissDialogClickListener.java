/*
 * Copy action of the comment editor's copy dialog: puts selectedText on the clipboard, then closes
 * copyDialog.
 */
package com.privalia.tara.ui;

import android.content.DialogInterface;

import com.privalia.tara.util.AppPreferences;

final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    final CommentWriteActivity owner;

    DismissDialogClickListener(CommentWriteActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AppPreferences.copyToClipboard(owner.getApplicationContext(), owner.selectedText);
        // Null and showing checks let this run even if the dialog was never created or is already
        // gone.
        if (owner.copyDialog != null && owner.copyDialog.isShowing()) {
            owner.copyDialog.dismiss();
        }
    }
}
