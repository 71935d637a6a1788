/*
 * Captures ArrayList<WhisperListData> as a Gson type through a TypeToken subclass, because generic
 * arguments are erased at runtime.
 */
package com.privalia.tara.api;

import com.google.gson.reflect.TypeToken;
import com.privalia.tara.data.WhisperListData;

import java.util.ArrayList;

final class ListWithProgressTypeToken extends TypeToken<ArrayList<WhisperListData>> {
    final ListWithProgressListener parent;

    ListWithProgressTypeToken(ListWithProgressListener parent) {
        this.parent = parent;
    }
}
