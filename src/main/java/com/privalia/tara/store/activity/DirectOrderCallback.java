/*
 * Starts StoreOrderFormActivity with the server's order plus the product seq, quantity and option
 * seqs.
 */
package com.privalia.tara.store.activity;

import android.content.Intent;

import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.store.activity.order.StoreOrderFormActivity;
import com.privalia.tara.store.model.StoreOrder;

/**
 * Opens the order form for the product bought at once, with what the form sends to the direct
 * order path.
 */
final class DirectOrderCallback implements Callback<StoreOrder> {
    final StoreProductViewActivity activity;

    DirectOrderCallback(StoreProductViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(StoreOrder order) {
        Intent intent = new Intent(activity, StoreOrderFormActivity.class);
        intent.putExtra("order", order);
        // These are read from the activity when the answer arrives, not when the request went out,
        // so they reflect what the screen holds at that moment.
        intent.putExtra("product_seq", activity.product.getProductSeq());
        intent.putExtra("quantity", activity.quantity());
        intent.putExtra("option1_seq", activity.option1Seq());
        intent.putExtra("option2_seq", activity.option2Seq());
        activity.startActivity(intent);
    }
}
