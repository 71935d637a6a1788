/*
 * Gson type token for ArrayList<LoveUHistoryData>, used by LoveUHistoryResponseListener to decode
 * the "histories" field.
 */
package com.privalia.tara.api;

import com.google.gson.reflect.TypeToken;
import com.privalia.tara.data.LoveUHistoryData;

import java.util.ArrayList;

/*package*/ final class LoveUHistoryListType extends TypeToken<ArrayList<LoveUHistoryData>> {
    final LoveUHistoryResponseListener owner;

    LoveUHistoryListType(LoveUHistoryResponseListener owner) {
        this.owner = owner;
    }
};
