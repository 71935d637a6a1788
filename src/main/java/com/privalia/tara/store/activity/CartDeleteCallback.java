/*
 * Finishes deleting one cart after the server replies: removes the cart from the first company
 * holding it, drops that company if it has no carts left, then shows the empty-cart screen or
 * refreshes the adapter.
 */
package com.privalia.tara.store.activity;

import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.store.model.StoreCompany;

import java.util.Iterator;

final class CartDeleteCallback implements Callback {
	final CartDeleteDialogListener parent;

	CartDeleteCallback(CartDeleteDialogListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onResult(Object result) {
		StoreCompany found = null;
		Iterator iterator = this.parent.activity.companies.iterator();
		while (true) {
			if (iterator.hasNext()) {
				StoreCompany company = (StoreCompany) iterator.next();
				// The cart is found with indexOf, which matches by equals. If no company holds it,
				// found stays null and nothing changes.
				if (company.getCarts().indexOf(this.parent.cart) < 0) {
					continue;
				}
				found = company;
			}
			StoreCompany target = found;
			if (target != null) {
				target.getCarts().remove(this.parent.cart);
				if (target.getCarts().size() <= 0) {
					this.parent.activity.companies.remove(target);
				}
				if (this.parent.activity.companies.size() <= 0) {
					this.parent.activity.showEmptyCart();
				} else {
					this.parent.activity.adapter.notifyDataSetChanged();
				}
			}
			return;
		}
	}
}
