/*
 * Runs when the user confirms deleting one cart. It sends the delete request for that cart through
 * the activity's communicator and passes CartDeleteCallback to ResultFlagListener, so the callback
 * can update the list from the reply.
 */
package com.privalia.tara.store.activity;

import android.content.DialogInterface;
import android.os.Bundle;

import com.android.volley.Request;
import com.privalia.tara.config.ServerUrls;
import com.privalia.tara.data.Member;
import com.privalia.tara.network2.RequestFactory;
import com.privalia.tara.store.api.ResultFlagListener;
import com.privalia.tara.store.api.StoreCommunicator;
import com.privalia.tara.store.model.StoreCart;
import com.privalia.tara.util.AppPreferences;

final class CartDeleteDialogListener implements DialogInterface.OnClickListener {
	final StoreCartActivity activity;
	final StoreCart cart;

	CartDeleteDialogListener(StoreCartActivity activity, StoreCart cart) {
		this.activity = activity;
		this.cart = cart;
	}

	@Override
	public final void onClick(DialogInterface dialog, int i) {
		StoreCommunicator communicator = activity.communicator;
		StoreCart cart = this.cart;
		CartDeleteCallback callback = new CartDeleteCallback(this);
		// Cancels requests still pending under the communicator tag before starting this one. The
		// new request gets the same tag, so a later action can cancel it in turn.
		communicator.requestQueue.cancelAll(communicator);
		communicator.showProgress();
		ResultFlagListener listener = new ResultFlagListener(communicator, callback);
		Bundle bundle = new Bundle();
		Member member = AppPreferences.getLoginMember(communicator.context);
		bundle.putString("lang", AppPreferences.getLocaleLanguage());
		bundle.putLong("member_seq", member.getMemberSeq());
		RequestFactory.getInstance();
		// Path is api/<appPrefix>/cart/delete/<cartSeq>.json, so cart 42 gives
		// .../cart/delete/42.json. The locale language and the logged-in member's member_seq go in
		// the bundle.
		Request request = RequestFactory.newRequest(String.format("api/%s/cart/delete/%d.json",
				ServerUrls.appPrefix, Integer.valueOf(cart.getCartSeq())), bundle, listener, communicator.errorListener);
		request.setTag(communicator);
		communicator.requestQueue.add(request);
	}
}
