/*
 * Subclassing TypeToken keeps the generic type ArrayList<StoreHistory>, so Gson fills the list
 * with StoreHistory objects.
 */
package com.privalia.tara.store.api;

import com.google.gson.reflect.TypeToken;
import com.privalia.tara.store.model.StoreHistory;

import java.util.ArrayList;

final class HistoryListTypeToken extends TypeToken<ArrayList<StoreHistory>>
{

    HistoryListTypeToken(OrderHistoryListener orderhistorylistener)
    {
        outer = orderhistorylistener;
    }

    final OrderHistoryListener outer;
}
