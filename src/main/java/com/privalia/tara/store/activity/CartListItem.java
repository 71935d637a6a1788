/*
 * One adapter row: a company header when cart is null, otherwise a cart row. It also holds its
 * list position and whether it ends its company.
 */
package com.privalia.tara.store.activity;

import com.privalia.tara.store.model.StoreCart;
import com.privalia.tara.store.model.StoreCompany;

final class CartListItem {
	final CartListAdapter adapter;
	StoreCompany company;
	StoreCart cart;
	int position;
	boolean lastInCompany;

	private CartListItem(CartListAdapter adapter) {
		this.adapter = adapter;
	}

	CartListItem(CartListAdapter adapter, byte b) {
		this(adapter);
	}
}
