/*
 * Gson type token for ArrayList<AlarmPhoto>; as a subclass it keeps the generic argument, so
 * getType() returns the full list type.
 */
package com.privalia.tara.api;

import com.google.gson.reflect.TypeToken;
import com.privalia.tara.alarmstore.model.AlarmPhoto;

import java.util.ArrayList;

/*package*/ final class AlarmPhotoListType extends TypeToken<ArrayList<AlarmPhoto>> {
    final PhotoListResponseListener owner;

    AlarmPhotoListType(PhotoListResponseListener owner) {
        this.owner = owner;
    }
}
