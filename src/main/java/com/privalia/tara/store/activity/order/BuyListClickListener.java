/*
 * On a click, asks the fragment's store API for the member's order history and hands the result to
 * a new BuyListResponseListener.
 */
package com.privalia.tara.store.activity.order;

import android.view.View;

final class BuyListClickListener implements View.OnClickListener{
	final StoreOrderCompleteFragment fragment;
	BuyListClickListener(StoreOrderCompleteFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public final void onClick(View view) {
        fragment.storeApi.loadOrderHistory(new BuyListResponseListener(this));
	}
}
