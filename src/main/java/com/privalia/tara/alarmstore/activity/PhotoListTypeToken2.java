/*
 * Gson type token giving the full ArrayList of AlarmPhoto type for the photos array of the first
 * item list response.
 */
package com.privalia.tara.alarmstore.activity;

import com.google.gson.reflect.TypeToken;
import com.privalia.tara.alarmstore.model.AlarmPhoto;

import java.util.ArrayList;

final class PhotoListTypeToken2 extends TypeToken<ArrayList<AlarmPhoto>> {

    final ItemsLoadListener owner;

    PhotoListTypeToken2(ItemsLoadListener owner) {
        this.owner = owner;
    }

}
