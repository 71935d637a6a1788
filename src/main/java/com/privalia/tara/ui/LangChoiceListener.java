/*
 * Single-choice row handler that only records the tapped row in savedIndex; the choice takes
 * effect when LangSelectListener confirms it.
 */
package com.privalia.tara.ui;

import android.content.DialogInterface;

final class LangChoiceListener implements DialogInterface.OnClickListener {
  final TranslationActivity activity;
  LangChoiceListener(TranslationActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    this.activity.savedIndex = which;
  }
}
