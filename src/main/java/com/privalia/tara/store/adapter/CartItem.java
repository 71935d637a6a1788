/*
 * One row of the flattened cart list. A null cart marks a company header row.
 */
package com.privalia.tara.store.adapter;

import com.privalia.tara.store.model.StoreCart;
import com.privalia.tara.store.model.StoreCompany;

final class CartItem {
	int position;
	StoreCompany company;
	StoreCart cart;
	final StoreCartAdapter adapter;

	CartItem(final StoreCartAdapter adapter){
		this.adapter = adapter;
	}
}
