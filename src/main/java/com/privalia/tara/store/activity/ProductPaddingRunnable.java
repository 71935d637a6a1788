/*
 * Centres the cart delete button against the product text after layout.
 */
package com.privalia.tara.store.activity;

import com.privalia.honeyside.R;

final class ProductPaddingRunnable implements Runnable {
	final CartListAdapter adapter;
	final CartViewHolder holder;

	ProductPaddingRunnable(CartListAdapter adapter, CartViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public final void run() {
		try {
			int padding = (int) this.adapter.activity.getApplicationContext().getResources().getDimension(R.dimen.dp_20);
			// For example, a 120px product section, 40px of text and dp_20 resolving to 20px give
			// (80 / 2) - 20 = 20px of top padding.
			int paddingTop = ((this.holder.productLayout.getMeasuredHeight() - this.holder.productTextLayout.getMeasuredHeight()) / 2) - padding;
			this.holder.cartDeleteButton.setPadding(0, paddingTop, 0, 0);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
