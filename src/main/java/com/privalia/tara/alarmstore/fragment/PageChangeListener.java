package com.privalia.tara.alarmstore.fragment;

import android.support.v4.view.cu;

/**
 * Refreshes the tab images only when b reports 0.
 */
final class PageChangeListener implements cu
{
  PageChangeListener(final AlarmMainFragment owner)
  {
    this.owner = owner;
  }

  @Override
  public final void a(final int i)
  {
  }

  @Override
  public final void b(final int i)
  {
    if (i == 0)
    {
      owner.updateTabButtons();
    }
  }

  private final AlarmMainFragment owner;
}
