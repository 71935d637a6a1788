/*
 * TypeToken subclass that carries ArrayList<NoticeData> at runtime, so Gson can deserialize the
 * notice list with its element type.
 */
package com.privalia.tara.api;

import com.google.gson.reflect.TypeToken;
import com.privalia.tara.data.NoticeData;

import java.util.ArrayList;

final class NoticeListTypeToken extends TypeToken<ArrayList<NoticeData>> {
    final NoticeListResponseListener listener;

    NoticeListTypeToken(NoticeListResponseListener responseListener)
    {
        this.listener = responseListener;
    }
}
