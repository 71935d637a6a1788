/*
 * Subclassing TypeToken fixes ArrayList<SleepSound> in the generic superclass, where getType()
 * reads it for Gson despite erasure.
 */
package com.privalia.tara.api;

import com.google.gson.reflect.TypeToken;
import com.privalia.tara.alarmstore.model.SleepSound;

import java.util.ArrayList;

final class SleepSoundListType extends TypeToken<ArrayList<SleepSound>>
{
  final SleepSoundListListener owner;

  SleepSoundListType(SleepSoundListListener owner)
  {
    this.owner = owner;
  }
}
