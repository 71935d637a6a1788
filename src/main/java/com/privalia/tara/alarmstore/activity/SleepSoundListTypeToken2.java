/*
 * Gson type token giving the full ArrayList of SleepSound type for the sleep_sounds array of the
 * first item list response.
 */
package com.privalia.tara.alarmstore.activity;

import com.google.gson.reflect.TypeToken;
import com.privalia.tara.alarmstore.model.SleepSound;

import java.util.ArrayList;

final class SleepSoundListTypeToken2 extends TypeToken<ArrayList<SleepSound>> {

    final ItemsLoadListener owner;

    SleepSoundListTypeToken2(ItemsLoadListener owner) {
        this.owner = owner;
    }

}
