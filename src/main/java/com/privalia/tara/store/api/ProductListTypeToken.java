package com.privalia.tara.store.api;

import com.google.gson.reflect.TypeToken;
import com.privalia.tara.store.model.Product;

import java.util.ArrayList;

/**
 * Supplies ArrayList<Product> as a reflected generic type for gson; the creating listener is kept
 * in a field.
 */
final class ProductListTypeToken extends TypeToken<ArrayList<Product>> {
    final ProductListListener listener;

    ProductListTypeToken(ProductListListener listener) {
        super();
        this.listener = listener;
    }
}
