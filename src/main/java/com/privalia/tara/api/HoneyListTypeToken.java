/*
 * Gson needs a TypeToken subclass to keep the generic type; getType() here yields
 * ArrayList<WhisperHoneyListData> for HoneyListListener.
 */
package com.privalia.tara.api;

import com.google.gson.reflect.TypeToken;
import com.privalia.tara.data.WhisperHoneyListData;

import java.util.ArrayList;

final class HoneyListTypeToken extends TypeToken<ArrayList<WhisperHoneyListData>> {

    final HoneyListListener parent;

    HoneyListTypeToken(HoneyListListener parent) {
        this.parent = parent;
    }
}
