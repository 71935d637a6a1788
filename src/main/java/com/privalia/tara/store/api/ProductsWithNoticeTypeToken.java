package com.privalia.tara.store.api;

import com.google.gson.reflect.TypeToken;
import com.privalia.tara.store.model.Product;

import java.util.ArrayList;

/**
 * Gives gson the generic ArrayList<Product> type for the notice-carrying product list; holds the
 * listener that created it.
 */
final class ProductsWithNoticeTypeToken extends TypeToken<ArrayList<Product>> {
    final ProductsWithNoticeListener listener;

    ProductsWithNoticeTypeToken(ProductsWithNoticeListener listener) {
        super();
        this.listener = listener;
    }
}
