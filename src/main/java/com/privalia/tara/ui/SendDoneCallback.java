/*
 * Called once a translation is posted: it clears the input field and finishes the activity,
 * ignoring the result value.
 */
package com.privalia.tara.ui;

import com.privalia.tara.api.callback.Callback;

final class SendDoneCallback  implements Callback {
  final SendClickListener parent;
  SendDoneCallback(SendClickListener parent) {
    this.parent = parent;
  }

  @Override
  public final void onResult(Object result) {
    this.parent.activity.inputEdit.setText("");
    this.parent.activity.finish();
  }
}
