/*
 * TypeToken subclass that keeps the generic type ArrayList<HostMember> at runtime, so Gson can
 * build a typed list.
 */
package com.privalia.tara.api;

import com.google.gson.reflect.TypeToken;
import com.privalia.tara.data.HostMember;

import java.util.ArrayList;

final class HostListTypeToken extends TypeToken<ArrayList<HostMember>> {
    final HostListResponseListener listener;

    HostListTypeToken(HostListResponseListener responseListener)
    {
        this.listener = responseListener;
    }
}
