/*
 * TypeToken subclass that makes getType() return ArrayList<WhisperListData> for
 * WhisperListListener's Gson parse.
 */
package com.privalia.tara.api;

import com.google.gson.reflect.TypeToken;
import com.privalia.tara.data.WhisperListData;

import java.util.ArrayList;

final class WhisperListTypeToken extends TypeToken<ArrayList<WhisperListData>> {

    final WhisperListListener parent;

    WhisperListTypeToken(WhisperListListener parent) {
        this.parent = parent;
    }
}
