/*
 * Hands the product the server returns to StoreProductViewActivity.showProduct; a null answer is
 * dropped, leaving the screen as it was.
 */
package com.privalia.tara.store.activity;

import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.store.model.Product;

/**
 * Shows the product as the server has it, with its media and options.
 */
final class ProductLoadCallback implements Callback<Product> {
    final StoreProductViewActivity activity;

    ProductLoadCallback(StoreProductViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Product product) {
        if (product != null) {
            activity.showProduct(product);
        }
    }
}
