/*
 * Click handler that asks the owning translation activity to refresh by calling its reload method.
 */
package com.privalia.tara.ui;

import android.view.View;

final class ReloadClickListener2 implements android.view.View.OnClickListener {
  final TranslationActivity activity;
  ReloadClickListener2(TranslationActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    this.activity.reload();
  }
}
