/*
 * Opens StoreCartActivity from the product screen when the add request answers; the Boolean is not
 * read, so any answer, false or null included, opens the cart.
 */
package com.privalia.tara.store.activity;

import android.content.Intent;

import com.privalia.tara.api.callback.Callback;

/**
 * Opens the cart once the product is in it.
 */
final class CartAddCallback implements Callback<Boolean> {
    final StoreProductViewActivity activity;

    CartAddCallback(StoreProductViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Boolean added) {
        activity.startActivity(new Intent(activity, StoreCartActivity.class));
    }
}
