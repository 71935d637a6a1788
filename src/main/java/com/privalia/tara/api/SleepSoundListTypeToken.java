/*
 * Captures the generic type ArrayList<SleepSound> so that Gson can turn a JSON array into a list
 * whose elements are built as SleepSound.
 */
package com.privalia.tara.api;

import com.google.gson.reflect.TypeToken;
import com.privalia.tara.alarmstore.model.SleepSound;

import java.util.ArrayList;

final class SleepSoundListTypeToken extends TypeToken<ArrayList<SleepSound>> {
    final SleepSoundsResponseListener owner;

    SleepSoundListTypeToken(SleepSoundsResponseListener sleepSoundsResponseListener) {
        this.owner = sleepSoundsResponseListener;
    }
}
