/*
 * Sleep tab button handler that moves the pager to page 1; button backgrounds update once the
 * scroll settles.
 */
package com.privalia.tara.alarmstore.fragment;

import android.view.View;

final class SleepTabClickListener implements android.view.View.OnClickListener
{
  SleepTabClickListener(final AlarmMainFragment owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onClick(final View view)
  {
    owner.pager.setCurrentItem(1);
  }

  private final AlarmMainFragment owner;
}
