/*
 * Gson type token for ArrayList<AlarmPhoto>, which lets the response listener deserialize the
 * photos array with its element type intact.
 */
package com.privalia.tara.alarmstore.activity;

import com.google.gson.reflect.TypeToken;
import com.privalia.tara.alarmstore.model.AlarmPhoto;

import java.util.ArrayList;

final class PhotoListTypeToken extends TypeToken<ArrayList<AlarmPhoto>> {
    final ContentResponseListener parent;

    PhotoListTypeToken(ContentResponseListener paramContentResponseListener) {
        this.parent = paramContentResponseListener;
    }
}
