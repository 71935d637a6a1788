/*
 * Callback for a loaded order that opens the order confirmation screen, passing the order in the
 * intent under the key "order".
 */
package com.privalia.tara.store.activity.order;

import android.content.Intent;

import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.store.model.StoreOrder;

final class OrderConfirmOpener implements Callback {
    final FormSubmitClickListener outer;

    OrderConfirmOpener(FormSubmitClickListener formsubmitclicklistener) {
        outer = formsubmitclicklistener;
    }

    @Override
    public final void onResult(Object obj) {
        // The result must be a StoreOrder; any other type throws ClassCastException.
        StoreOrder storeorder = (StoreOrder)obj;
        Intent intent = new Intent(outer.activity, StoreOrderConfirmActivity.class);
        intent.putExtra("order", storeorder);
        // Started from the form activity held by the outer click listener; the form is not
        // finished, so it stays on the back stack.
        outer.activity.startActivity(intent);
    }
}
