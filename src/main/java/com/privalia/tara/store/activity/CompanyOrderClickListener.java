/*
 * Order button handler: reads the row item from the button's tag, set on the last cart row, and
 * asks the activity to order its company.
 */
package com.privalia.tara.store.activity;

import android.view.View;

final class CompanyOrderClickListener implements View.OnClickListener {
	final CartListAdapter adapter;

	CompanyOrderClickListener(CartListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		CartListItem item = (CartListItem) view.getTag();
		if (item != null) {
			this.adapter.activity.orderCompany(item.company);
		}
	}
}
