/*
 * Gson type token for ArrayList<LangData>, used by LangListResponseListener to decode langs; owner
 * records that listener.
 */
package com.privalia.tara.api;

import com.google.gson.reflect.TypeToken;
import com.privalia.tara.data.LangData;

import java.util.ArrayList;

final class LangListToken extends TypeToken<ArrayList<LangData>> {
    final LangListResponseListener owner;

    LangListToken(final LangListResponseListener owner) {
        this.owner = owner;
    }
}
