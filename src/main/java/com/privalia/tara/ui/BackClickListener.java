/*
 * Closes the reply screen by finishing ReCommentActivity when the back view is tapped.
 */
package com.privalia.tara.ui;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
  final ReCommentActivity activity;

  BackClickListener(ReCommentActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.finish();
  }
}
