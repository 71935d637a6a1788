/*
 * Dialog button handler that throws away the pending choice by copying the committed selectedIndex
 * back into savedIndex, then dismisses the dialog.
 */
package com.privalia.tara.ui;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {
  final TranslationActivity activity;
  CancelDialogListener(TranslationActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    this.activity.savedIndex = this.activity.selectedIndex;
    dialog.dismiss();
  }
}
