/*
 * Receives a cart thumbnail from Volley's ImageLoader and shows it in the row's circular image
 * view without a border.
 */
package com.privalia.tara.store.activity;

import com.android.volley.VolleyError;

final class ProductImageCallback implements com.android.volley.toolbox.ImageLoader.ImageListener {
	final CartListAdapter adapter;
	final CartViewHolder holder;

	ProductImageCallback(CartListAdapter adapter, CartViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
	}

	@Override
	public final void onResponse(com.android.volley.toolbox.ImageLoader.ImageContainer response, boolean isImmediate) {
		// ImageLoader may call back with no bitmap while the load is still running, so only a real
		// bitmap is applied. Load errors are ignored.
		if (response.getBitmap() != null) {
			this.holder.productImage.setBorderWidth(0);
			this.holder.productImage.setImageBitmap(response.getBitmap());
		}
	}
}
