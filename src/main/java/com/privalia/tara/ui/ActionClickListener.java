/*
 * Click handler that asks the owning translation activity to rebuild its comment list by calling
 * loadComments.
 */
package com.privalia.tara.ui;

import android.view.View;

final class ActionClickListener implements View.OnClickListener {
  final TranslationActivity activity;
  ActionClickListener(TranslationActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    this.activity.loadComments();
  }
}
