/*
 * Captures the generic type ArrayList<WhisperHoneyListData> so that Gson can build each list
 * element as WhisperHoneyListData.
 */
package com.privalia.tara.api;

import com.google.gson.reflect.TypeToken;
import com.privalia.tara.data.WhisperHoneyListData;

import java.util.ArrayList;

final class WhisperHoneyListTypeToken extends TypeToken<ArrayList<WhisperHoneyListData>> {
    final HoneyListResponseListener owner;

    WhisperHoneyListTypeToken(HoneyListResponseListener honeyListResponseListener) {
        this.owner = honeyListResponseListener;
    }
}
