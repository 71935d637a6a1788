/*
 * Gson type token capturing ArrayList<AlarmPhoto>, whose element type a plain class literal would
 * lose; host keeps the creating listener.
 */
package com.privalia.tara.api;

import com.google.gson.reflect.TypeToken;
import com.privalia.tara.alarmstore.model.AlarmPhoto;

import java.util.ArrayList;

final class AlarmPhotoListToken extends TypeToken<ArrayList<AlarmPhoto>> {

    final PhotoListResponseListener host;

    AlarmPhotoListToken(final PhotoListResponseListener host) {
        this.host = host;
    }
}
