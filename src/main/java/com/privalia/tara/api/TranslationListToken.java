/*
 * Gson type token for ArrayList<TranslationData>, giving the generic list type used to decode
 * translates; owner is the listener that built it.
 */
package com.privalia.tara.api;

import com.google.gson.reflect.TypeToken;
import com.privalia.tara.data.TranslationData;

import java.util.ArrayList;

final class TranslationListToken extends TypeToken<ArrayList<TranslationData>> {
    final TranslationListResponseListener owner;

    TranslationListToken(final TranslationListResponseListener owner) {
        this.owner = owner;
    }
}
