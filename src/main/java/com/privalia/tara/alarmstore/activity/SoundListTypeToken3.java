package com.privalia.tara.alarmstore.activity;

import com.google.gson.reflect.TypeToken;
import com.privalia.tara.alarmstore.model.SleepSound;

import java.util.ArrayList;

/**
 * Captures the generic type ArrayList of SleepSound so Gson can build typed elements.
 */
final class SoundListTypeToken3 extends TypeToken<ArrayList<SleepSound>>
{
  SoundListTypeToken3(final AlarmMyItemSoundsListener owner)
  {
    this.owner = owner;
  }

  private final AlarmMyItemSoundsListener owner;
}
