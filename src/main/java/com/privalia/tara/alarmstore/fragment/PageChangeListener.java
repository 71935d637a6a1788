/*
 * Updates the fragment's tab buttons once a swipe settles; state 0 is ViewPager.SCROLL_STATE_IDLE,
 * so dragging and settling states change nothing.
 */
package com.privalia.tara.alarmstore.fragment;

import android.support.v4.view.ViewPager;

final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener
{
  PageChangeListener(final AlarmMainFragment owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onPageSelected(final int i)
  {
  }

  @Override
  public final void onPageScrollStateChanged(final int i)
  {
    if (i == 0)
    {
      owner.updateTabButtons();
    }
  }

  private final AlarmMainFragment owner;
}
