/*
 * Captures the generic type ArrayList<AlarmSound> so that Gson can turn a JSON array into a list
 * whose elements are built as AlarmSound.
 */
package com.privalia.tara.api;

import com.google.gson.reflect.TypeToken;
import com.privalia.tara.alarmstore.model.AlarmSound;

import java.util.ArrayList;

final class AlarmSoundListTypeToken extends TypeToken<ArrayList<AlarmSound>> {
    final AlarmSoundsResponseListener owner;

    AlarmSoundListTypeToken(AlarmSoundsResponseListener alarmSoundsResponseListener) {
        this.owner = alarmSoundsResponseListener;
    }
}
