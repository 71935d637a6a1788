/*
 * TypeToken subclass that keeps ArrayList<NotificationData> at runtime, so Gson can build the
 * notification list with its element type.
 */
package com.privalia.tara.api;

import com.google.gson.reflect.TypeToken;
import com.privalia.tara.data.NotificationData;

import java.util.ArrayList;

final class NotificationListTypeToken extends TypeToken<ArrayList<NotificationData>> {
    final NotificationListResponseListener listener;

    NotificationListTypeToken(NotificationListResponseListener responseListener)
    {
        this.listener = responseListener;
    }
}
