/*
 * Carries the generic type ArrayList<StoreCompany> for gson, which reads it from this subclass's
 * type argument; getType is the only part the listener uses.
 */
package com.privalia.tara.store.api;

import com.google.gson.reflect.TypeToken;
import com.privalia.tara.store.model.StoreCompany;

import java.util.ArrayList;

final class CompanyListTypeToken extends TypeToken<ArrayList<StoreCompany>> {
    final CompanyListListener listener;

    CompanyListTypeToken(CompanyListListener listener) {
        super();
        this.listener = listener;
    }
}
