package com.privalia.tara.alarmstore.activity;

import com.google.gson.reflect.TypeToken;
import com.privalia.tara.alarmstore.model.AlarmSound;

import java.util.ArrayList;

/**
 * Captures the generic type ArrayList of AlarmSound so Gson can build typed elements.
 */
final class SoundListTypeToken3 extends TypeToken<ArrayList<AlarmSound>>
{
  SoundListTypeToken3(final AlarmMyItemSoundsListener owner)
  {
    this.owner = owner;
  }

  private final AlarmMyItemSoundsListener owner;
}
