/*
 * Click handler in the options dialog that copies the activity's selectedText to the clipboard and
 * dismisses the dialog; optionsDialog must be set before this runs.
 */
package com.privalia.tara.ui;

import android.view.View;

import com.privalia.tara.util.AppPreferences;

final class HideDialogClickListener  implements View.OnClickListener {
  final TranslationActivity activity;
  HideDialogClickListener(TranslationActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    AppPreferences.copyToClipboard(this.activity.getApplicationContext(), this.activity.selectedText);
    this.activity.optionsDialog.dismiss();
  }
}
