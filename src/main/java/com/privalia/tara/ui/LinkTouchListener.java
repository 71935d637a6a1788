package com.privalia.tara.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * Ignores link taps while text is being selected for copying.
 */
final class LinkTouchListener implements View.OnTouchListener {
  final ReCommentActivity activity;

  LinkTouchListener(ReCommentActivity activity) {
    this.activity = activity;
  }

  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    // consume the release that ends a long press so no link is opened
    if (event.getAction() == MotionEvent.ACTION_UP && activity.textSelecting)
      return true;
    return false;
  }
}
