/*
 * Alarm tab button handler that moves the fragment's pager to page 0; button backgrounds update
 * when the scroll settles.
 */
package com.privalia.tara.alarmstore.fragment;

import android.view.View;

final class AlarmTabClickListener implements android.view.View.OnClickListener
{
  AlarmTabClickListener(final AlarmMainFragment owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onClick(final View view)
  {
    owner.pager.setCurrentItem(0);
  }

  private final AlarmMainFragment owner;
}
