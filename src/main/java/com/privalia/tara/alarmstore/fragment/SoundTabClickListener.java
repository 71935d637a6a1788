/*
 * Starts sound picking from the pager: it requests a sleep sound list with the member sequence and
 * language plus paging values seq 0 and count 29. SoundSelectCallback then opens the picker with
 * the returned list.
 */
package com.privalia.tara.alarmstore.fragment;

import android.os.Bundle;
import android.view.View;

import com.privalia.tara.util.AppPreferences;

final class SoundTabClickListener implements android.view.View.OnClickListener
{
  SoundTabClickListener(final AlarmPagerAdapter owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onClick(final View view)
  {
    AlarmMainFragment alarmmainfragment = owner.fragment;
    Bundle bundle = new Bundle();
    bundle.putLong("member_seq", alarmmainfragment.member.getMemberSeq());
    bundle.putString("lang", AppPreferences.getLocaleLanguage());
    Bundle bundle1 = new Bundle();
    bundle1.putInt("seq", 0);
    bundle1.putInt("count", 29);
    alarmmainfragment.api.getSleepSoundListAlt(bundle, bundle1, new SoundSelectCallback(alarmmainfragment));
  }

  private final AlarmPagerAdapter owner;
}
