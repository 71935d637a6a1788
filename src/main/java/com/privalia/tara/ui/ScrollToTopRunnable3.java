/*
 * Runnable that selects the first row of the activity's list; TranslationListCallback posts it
 * after a first page loads.
 */
package com.privalia.tara.ui;

final class ScrollToTopRunnable3  implements Runnable {
  final TranslationListCallback listener;
  ScrollToTopRunnable3(TranslationListCallback listener) {
    this.listener = listener;
  }

  @Override
  public final void run() {
    this.listener.activity.listView.setSelection(0);
  }
}
