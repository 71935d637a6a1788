/*
 * Opens the product page for an order line tapped in the detail list, by loading the product
 * through the activity's communicator.
 */
package com.privalia.tara.store.activity.history;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

final class OrderItemClickListener implements AdapterView.OnItemClickListener {
    final StoreHistoryActivity activity;

    final ListView listView;

    OrderItemClickListener(StoreHistoryActivity activity, ListView listView) {
        this.activity = activity;
        this.listView = listView;
    }

    @Override
    public final void onItemClick(final AdapterView<?> parent, final View view, final int position, long id) {
        // Only cart rows open a product; header and footer rows are ignored.
        if (position >= listView.getHeaderViewsCount() && position < listView.getHeaderViewsCount() + activity.history.getCarts().size()) {
            // Subtracting the header count turns a list position into a cart index: with one
            // header and three carts, positions 1 to 3 become carts 0 to 2. The product is loaded
            // by its sequence and passed to the callback.
            activity.storeController.loadProduct(activity.history.getCarts().get(position - listView.getHeaderViewsCount())
                            .getProductSeq(), new ProductSelectCallback(this)
            );

        }
    }

}
