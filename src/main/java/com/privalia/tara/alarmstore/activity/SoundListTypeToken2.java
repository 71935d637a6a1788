/*
 * Gson type token giving the full ArrayList of AlarmSound type for the sounds array of the first
 * item list response.
 */
package com.privalia.tara.alarmstore.activity;

import com.google.gson.reflect.TypeToken;
import com.privalia.tara.alarmstore.model.AlarmSound;

import java.util.ArrayList;

final class SoundListTypeToken2 extends TypeToken<ArrayList<AlarmSound>> {

    final ItemsLoadListener owner;

    SoundListTypeToken2(ItemsLoadListener owner) {
        this.owner = owner;
    }

}
