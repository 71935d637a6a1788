/*
 * Gson type token for ArrayList<SleepSound>, which lets the response listener deserialize the
 * sleep_sounds array with its element type intact.
 */
package com.privalia.tara.alarmstore.activity;

import com.google.gson.reflect.TypeToken;
import com.privalia.tara.alarmstore.model.SleepSound;

import java.util.ArrayList;

final class SleepSoundListTypeToken extends TypeToken<ArrayList<SleepSound>> {
    final ContentResponseListener parent;

    SleepSoundListTypeToken(ContentResponseListener paramContentResponseListener) {
        this.parent = paramContentResponseListener;
    }
}
