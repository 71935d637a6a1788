/*
 * Dialog button handler that copies the activity's selectedText to the clipboard and then closes
 * the options dialog.
 */
package com.privalia.tara.ui;

import android.content.DialogInterface;

import com.privalia.tara.util.AppPreferences;

final class ClearDialogClickListener implements DialogInterface.OnClickListener {
  final TranslationActivity activity;
  ClearDialogClickListener(TranslationActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    AppPreferences.copyToClipboard(this.activity.getApplicationContext(), this.activity.selectedText);
    // The null and isShowing checks let this run even when the options dialog was never built or
    // is already closed.
    if(this.activity.optionsDialog != null && this.activity.optionsDialog.isShowing()) {
      this.activity.optionsDialog.dismiss();
    }

  }
}
