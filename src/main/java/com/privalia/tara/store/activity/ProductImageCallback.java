package com.privalia.tara.store.activity;

import com.android.volley.VolleyError;

/**
 * Image load callback that shows the product thumbnail.
 */
final class ProductImageCallback implements com.android.volley.a.t {
	final CartListAdapter adapter;
	final CartViewHolder holder;

	ProductImageCallback(CartListAdapter adapter, CartViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public final void a(VolleyError error) {
	}

	@Override
	public final void a(com.android.volley.a.s response) {
		// The response may hold no bitmap; the view changes only when one is present.
		if (response.a != null) {
			this.holder.productImage.setBorderWidth(0);
			this.holder.productImage.setImageBitmap(response.a);
		}
	}
}
