/*
 * Gson type token that carries the generic type ArrayList of AlarmSound for parsing a follow-up
 * sound page.
 */
package com.privalia.tara.alarmstore.activity;

import com.google.gson.reflect.TypeToken;
import com.privalia.tara.alarmstore.model.AlarmSound;

import java.util.ArrayList;

final class MoreSoundsTypeToken extends TypeToken<ArrayList<AlarmSound>> {

    final MoreSoundsListener owner;

    MoreSoundsTypeToken(MoreSoundsListener owner) {
        this.owner = owner;
    }

}
