/*
 * Dismiss handler that undoes the long-press setup: it re-enables links in the adapter rows and
 * the contents view, restores the auto-link mask that was set to 0, and clears the loading flag
 * that TouchUpListener reads.
 */
package com.privalia.tara.ui;

import android.content.DialogInterface;

final class DialogDismissListener2  implements DialogInterface.OnDismissListener {
  final TranslationActivity activity;
  DialogDismissListener2(TranslationActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onDismiss(DialogInterface dialog) {
    this.activity.adapter.linksDisabled = false;
    this.activity.adapter.notifyDataSetChanged();
    this.activity.loading = false;
    this.activity.contentsView.setLinksClickable(true);
    this.activity.contentsView.setAutoLinkMask(3);
  }
}
