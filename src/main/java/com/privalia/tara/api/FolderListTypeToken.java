/*
 * Subclassing Gson's TypeToken keeps the erased element type, so getType() yields
 * ArrayList<WhisperFolderDetailData> for FolderListListener.
 */
package com.privalia.tara.api;

import com.google.gson.reflect.TypeToken;
import com.privalia.tara.data.WhisperFolderDetailData;

import java.util.ArrayList;

final class FolderListTypeToken extends TypeToken<ArrayList<WhisperFolderDetailData>> {

    final FolderListListener parent;

    FolderListTypeToken(FolderListListener parent) {
        this.parent = parent;
    }
}
