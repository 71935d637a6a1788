/*
 * After a company delete request returns, removes that company from the activity's list. It then
 * shows the empty-cart screen if none remain, or refreshes the adapter.
 */
package com.privalia.tara.store.activity;

import com.privalia.tara.api.callback.Callback;

final class CompanyDeleteCallback implements Callback {
	final CompanyDeleteDialogListener parent;

	CompanyDeleteCallback(CompanyDeleteDialogListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onResult(Object result) {
		this.parent.activity.companies.remove(this.parent.company);
		if (this.parent.activity.companies.size() <= 0) {
			this.parent.activity.showEmptyCart();
		} else {
			this.parent.activity.adapter.notifyDataSetChanged();
		}
	}
}
