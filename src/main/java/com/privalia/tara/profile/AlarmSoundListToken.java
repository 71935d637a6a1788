/*
 * Captures the generic type ArrayList<AlarmSound> so Gson can parse the "sounds" array into a
 * typed list.
 */
package com.privalia.tara.profile;

import com.google.gson.reflect.TypeToken;
import com.privalia.tara.alarmstore.model.AlarmSound;

import java.util.ArrayList;

final class AlarmSoundListToken extends TypeToken<ArrayList<AlarmSound>>{
	final AlarmContentResponseListener parent;
	AlarmSoundListToken(AlarmContentResponseListener parent) {
		super();
		this.parent = parent;
	}
}
