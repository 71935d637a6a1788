/*
 * Receives the order built for one company, attaches that company to it, and opens
 * StoreOrderFormActivity with the order under the "order" extra key.
 */
package com.privalia.tara.store.activity;

import android.content.Intent;

import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.store.activity.order.StoreOrderFormActivity;
import com.privalia.tara.store.model.StoreCompany;
import com.privalia.tara.store.model.StoreOrder;

final class CompanyOrderCallback implements Callback {
	final StoreCartActivity activity;
	final StoreCompany company;

	CompanyOrderCallback(StoreCartActivity activity, StoreCompany company) {
		this.activity = activity;
		this.company = company;
	}

	@Override
	public final void onResult(Object result) {
		// The result must be a StoreOrder; any other type fails this cast with a
		// ClassCastException.
		StoreOrder storeOrder = (StoreOrder) result;
		Intent intent = new Intent(this.activity, StoreOrderFormActivity.class);
		storeOrder.setStoreCompany(this.company);
		intent.putExtra("order", storeOrder);
		this.activity.startActivity(intent);
	}
}
