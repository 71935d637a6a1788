/*
 * Scrolls the profile history list to its first row, the header view, when posted after the first
 * page loads.
 */
package com.privalia.tara.profile;

final class ScrollToTopTask
  implements Runnable
{
  final HistoryResponseListener parent;

  ScrollToTopTask(HistoryResponseListener parent)
  {
    this.parent = parent;
  }

  @Override
  public final void run()
  {
    this.parent.fragment.listView.setSelection(0);
  }
}
