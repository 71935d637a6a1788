/*
 * Receives the first page of sleep sounds, inserts a SleepSound built with true and the activity
 * at the front, and opens AlarmSleepSoundActivity with that list and the sleep item's chosen
 * sounds. It uses request code 2, which the fragment's onActivityResult stores back.
 */
package com.privalia.tara.alarmstore.fragment;

import android.content.Intent;

import com.privalia.tara.alarmstore.activity.AlarmSleepSoundActivity;
import com.privalia.tara.alarmstore.model.SleepSound;

import java.util.ArrayList;

final class SoundSelectCallback implements com.privalia.tara.api.callback.ListCallback<SleepSound>
{
  SoundSelectCallback(final AlarmMainFragment owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onLoaded(final ArrayList<SleepSound> list)
  {
    list.add(0, new SleepSound(true, owner.getActivity()));
    Intent intent = new Intent(owner.getActivity(), AlarmSleepSoundActivity.class);
    intent.putParcelableArrayListExtra("sounds", list);
    intent.putParcelableArrayListExtra("checked_sounds", owner.sleepItem.getSounds());
    owner.startActivityForResult(intent, 2);
  }

  private final AlarmMainFragment owner;
}
