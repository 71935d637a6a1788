/*
 * Captures the generic type ArrayList of AlarmItemData so that Gson can rebuild the stored alarm
 * list.
 */
package com.privalia.tara.util;

import com.google.gson.reflect.TypeToken;
import com.privalia.tara.data.AlarmItemData;

import java.util.ArrayList;

final class AlarmListTypeToken extends TypeToken<ArrayList<AlarmItemData>> {
	 final AlarmStore store;

	 AlarmListTypeToken(AlarmStore store) {

		this.store = store;
	}
}
