/*
 * Cart delete button handler: reads the row item from the button's tag, set in getView, and asks
 * the activity to confirm deleting its cart.
 */
package com.privalia.tara.store.activity;

import android.view.View;

final class CartDeleteClickListener implements View.OnClickListener {
	final CartListAdapter adapter;

	CartDeleteClickListener(CartListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		CartListItem item = (CartListItem) view.getTag();
		if (item != null) {
			this.adapter.activity.confirmDeleteCart(item.cart);
		}
	}
}
