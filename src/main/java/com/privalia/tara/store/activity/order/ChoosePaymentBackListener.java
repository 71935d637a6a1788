/*
 * Finishes the payment choice screen when the toolbar's home area is tapped.
 */
package com.privalia.tara.store.activity.order;

import android.view.View;

final class ChoosePaymentBackListener implements View.OnClickListener {
	
	ChoosePaymentBackListener(StoreOrderChoosePaymentActivity activity) {
		 this.activity = activity;
	 }

	 final StoreOrderChoosePaymentActivity activity;

	@Override
	public final void onClick(View v) {
		activity.finish();		
	}

}
