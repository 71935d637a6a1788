/*
 * Gson type token for ArrayList<AlarmSound>, used to deserialize the sounds array with its element
 * type intact.
 */
package com.privalia.tara.alarmstore.activity;

import com.google.gson.reflect.TypeToken;
import com.privalia.tara.alarmstore.model.AlarmSound;

import java.util.ArrayList;

final class SoundListTypeToken extends TypeToken<ArrayList<AlarmSound>> {
    final ContentResponseListener parent;

    SoundListTypeToken(ContentResponseListener paramContentResponseListener) {
        this.parent = paramContentResponseListener;
    }
}
