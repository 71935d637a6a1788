/*
 * Captures the generic type ArrayList<SleepSound> so Gson can parse the "sleep_sounds" array into
 * a typed list.
 */
package com.privalia.tara.profile;

import com.google.gson.reflect.TypeToken;
import com.privalia.tara.alarmstore.model.SleepSound;

import java.util.ArrayList;

final class SleepSoundListToken extends TypeToken<ArrayList<SleepSound>>{
	final AlarmContentResponseListener parent;
	SleepSoundListToken(AlarmContentResponseListener parent) {
		super();
		this.parent = parent;
	}
}
