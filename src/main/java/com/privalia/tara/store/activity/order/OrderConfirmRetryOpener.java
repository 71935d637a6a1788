/*
 * Opens the order confirmation screen once a StoreOrder arrives and puts it in the intent as
 * "order"; its steps match OrderConfirmOpener.
 */
package com.privalia.tara.store.activity.order;

import android.content.Intent;

import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.store.model.StoreOrder;

final class OrderConfirmRetryOpener implements Callback {
    final FormSubmitClickListener outer;

    OrderConfirmRetryOpener(FormSubmitClickListener formsubmitclicklistener) {
        outer = formsubmitclicklistener;
    }

    @Override
    public final void onResult(Object obj) {
        // The result must be a StoreOrder, or the cast throws.
        StoreOrder storeorder = (StoreOrder)obj;
        Intent intent = new Intent(outer.activity, StoreOrderConfirmActivity.class);
        intent.putExtra("order", storeorder);
        // The form activity is not finished here, so back returns to it.
        outer.activity.startActivity(intent);
    }
}
