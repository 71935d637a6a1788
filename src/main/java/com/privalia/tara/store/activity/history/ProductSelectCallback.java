/*
 * Receives the product loaded for a tapped order line and shows it on the product page, started
 * from the detail activity.
 */
package com.privalia.tara.store.activity.history;

import android.content.Intent;

import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.store.activity.StoreProductViewActivity;
import com.privalia.tara.store.model.Product;

final class ProductSelectCallback implements Callback {

    final OrderItemClickListener listener;

    ProductSelectCallback(OrderItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onResult(Object data) {
        // The result is cast to Product, so the loader must deliver a Product to this callback.
        Product product = (Product) data;
        Intent intent = new Intent(listener.activity, StoreProductViewActivity.class);
        intent.putExtra("product", product);
        listener.activity.startActivity(intent);
    }

}
