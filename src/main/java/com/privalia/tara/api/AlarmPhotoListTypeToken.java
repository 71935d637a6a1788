/*
 * Captures the generic type ArrayList<AlarmPhoto> so that Gson can turn a JSON array into a list
 * whose elements are built as AlarmPhoto.
 */
package com.privalia.tara.api;

import com.google.gson.reflect.TypeToken;
import com.privalia.tara.alarmstore.model.AlarmPhoto;

import java.util.ArrayList;

final class AlarmPhotoListTypeToken extends TypeToken<ArrayList<AlarmPhoto>> {
    final AlarmPhotosResponseListener owner;

    AlarmPhotoListTypeToken(AlarmPhotosResponseListener alarmPhotosResponseListener) {
        this.owner = alarmPhotosResponseListener;
    }
}
