/*
 * Gson type token for ArrayList<OppaHistoryData>, used by OppaHistoryResponseListener to decode
 * the "data" field.
 */
package com.privalia.tara.api;

import com.google.gson.reflect.TypeToken;
import com.privalia.tara.data.OppaHistoryData;

import java.util.ArrayList;

/*package*/ final class OppaHistoryListType extends TypeToken<ArrayList<OppaHistoryData>> {
    final OppaHistoryResponseListener owner;

    OppaHistoryListType(OppaHistoryResponseListener owner) {
        this.owner = owner;
    }
};
