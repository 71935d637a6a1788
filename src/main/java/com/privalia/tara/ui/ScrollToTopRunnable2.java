/*
 * Scrolls the reply list to its first row; RecommentListHandler posts it after replacing the list.
 */
package com.privalia.tara.ui;

final class ScrollToTopRunnable2 implements Runnable {
  final RecommentListHandler handler;

  ScrollToTopRunnable2(RecommentListHandler handler) {
    this.handler = handler;
  }

  @Override
  public final void run() {
    handler.activity.listView.setSelection(0);
  }
}
