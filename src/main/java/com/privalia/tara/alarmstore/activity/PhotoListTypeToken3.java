/*
 * Gson type token that carries the generic type ArrayList of AlarmPhoto, which a plain Class
 * object cannot express.
 */
package com.privalia.tara.alarmstore.activity;

import com.google.gson.reflect.TypeToken;
import com.privalia.tara.alarmstore.model.AlarmPhoto;

import java.util.ArrayList;

final class PhotoListTypeToken3 extends TypeToken<ArrayList<AlarmPhoto>>
{
  PhotoListTypeToken3(final AlarmPhotoListListener owner)
  {
    this.owner = owner;
  }

  private final AlarmPhotoListListener owner;
}
