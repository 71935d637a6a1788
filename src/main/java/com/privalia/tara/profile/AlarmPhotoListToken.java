/*
 * Captures the generic type ArrayList<AlarmPhoto> so Gson can parse the "photos" array into a
 * typed list.
 */
package com.privalia.tara.profile;

import com.google.gson.reflect.TypeToken;
import com.privalia.tara.alarmstore.model.AlarmPhoto;

import java.util.ArrayList;

final class AlarmPhotoListToken extends TypeToken<ArrayList<AlarmPhoto>>{
	final AlarmContentResponseListener parent;
	AlarmPhotoListToken(AlarmContentResponseListener parent) {
		super();
		this.parent = parent;
	}
}
