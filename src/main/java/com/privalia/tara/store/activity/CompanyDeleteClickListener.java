/*
 * Company delete button handler: takes the row item from the button's tag and asks the activity to
 * confirm deleting that company's carts.
 */
package com.privalia.tara.store.activity;

import android.view.View;

final class CompanyDeleteClickListener implements View.OnClickListener {
	final CartListAdapter adapter;

	CompanyDeleteClickListener(CartListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		CartListItem item = (CartListItem) view.getTag();
		if (item != null) {
			this.adapter.activity.confirmDeleteCompany(item.company);
		}
	}
}
