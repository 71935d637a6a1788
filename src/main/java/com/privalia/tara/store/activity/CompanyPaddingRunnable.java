/*
 * Vertically centres the company delete button after layout by giving it top padding.
 */
package com.privalia.tara.store.activity;

final class CompanyPaddingRunnable implements Runnable {
	final CartListAdapter adapter;
	final CartViewHolder holder;

	CompanyPaddingRunnable(CartListAdapter adapter, CartViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public final void run() {
		int height = this.holder.companyLayout.getMeasuredHeight();
		try {
			// Acts only when the section is taller than its text. For example, height 100, text 40
			// and top padding 10 give (60 / 2) - 10 = 20.
			if (height > this.holder.companyTextLayout.getMeasuredHeight()) {
				int padding = ((height - this.holder.companyTextLayout.getMeasuredHeight()) / 2) - this.holder.companyLayout.getPaddingTop();
				this.holder.companyDeleteButton.setPadding(0, padding, 0, 0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
