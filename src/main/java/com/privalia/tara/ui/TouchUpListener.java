/*
 * Touch handler that consumes events with action code 1 while the activity's loading flag is set;
 * every other event is left to the view.
 */
package com.privalia.tara.ui;

import android.view.MotionEvent;
import android.view.View;

final class TouchUpListener  implements android.view.View.OnTouchListener {
  final TranslationActivity activity;
  TouchUpListener(TranslationActivity activity) {
    this.activity = activity;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    return event.getAction() == 1 && this.activity.loading;
  }
}
