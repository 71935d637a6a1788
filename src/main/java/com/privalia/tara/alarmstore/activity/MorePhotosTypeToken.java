/*
 * Gson type token that carries the generic type ArrayList of AlarmPhoto for parsing a follow-up
 * photo page.
 */
package com.privalia.tara.alarmstore.activity;

import com.google.gson.reflect.TypeToken;
import com.privalia.tara.alarmstore.model.AlarmPhoto;

import java.util.ArrayList;

final class MorePhotosTypeToken extends TypeToken<ArrayList<AlarmPhoto>> {

    final MorePhotosListener owner;

    MorePhotosTypeToken(MorePhotosListener owner) {
        this.owner = owner;
    }

}
