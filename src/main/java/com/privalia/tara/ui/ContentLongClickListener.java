/*
 * Long-press handler that sets the loading flag, turns off link clicks and auto-linking on the
 * contents view, and opens the copy dialog on the post text.
 */
package com.privalia.tara.ui;

import android.view.View;

final class ContentLongClickListener implements View.OnLongClickListener {
  final TranslationActivity activity;
  ContentLongClickListener(TranslationActivity activity) {
    this.activity = activity;
  }

  @Override
  public final boolean onLongClick(View view) {
    this.activity.loading = true;
    this.activity.contentsView.setLinksClickable(false);
    this.activity.contentsView.setAutoLinkMask(0);
    this.activity.showCopyDialog(this.activity.timelineData.getContents());
    // Returning true consumes the long press.
    return true;
  }
}
