/*
 * Runs when the user confirms deleting a whole company. It sends one request for that company's
 * carts and routes the reply through ResultFlagAltListener to CompanyDeleteCallback, which updates
 * the list.
 */
package com.privalia.tara.store.activity;

import android.content.DialogInterface;
import android.os.Bundle;

import com.android.volley.Request;
import com.privalia.tara.config.ServerUrls;
import com.privalia.tara.data.Member;
import com.privalia.tara.network2.RequestFactory;
import com.privalia.tara.store.api.ResultFlagAltListener;
import com.privalia.tara.store.api.StoreCommunicator;
import com.privalia.tara.store.model.StoreCompany;
import com.privalia.tara.util.AppPreferences;

final class CompanyDeleteDialogListener implements DialogInterface.OnClickListener {
	final StoreCartActivity activity;
	final StoreCompany company;

	CompanyDeleteDialogListener(StoreCartActivity activity, StoreCompany company) {
		this.activity = activity;
		this.company = company;
	}

	@Override
	public final void onClick(DialogInterface dialog, int i) {
		StoreCommunicator communicator = activity.communicator;
		StoreCompany company = this.company;
		CompanyDeleteCallback callback = new CompanyDeleteCallback(this);
		// First cancels pending requests tagged with the communicator. The new request takes the
		// same tag, so an earlier request under it does not deliver after this one starts.
		communicator.requestQueue.cancelAll(communicator);
		communicator.showProgress();
		ResultFlagAltListener listener = new ResultFlagAltListener(communicator, callback);
		Bundle bundle = new Bundle();
		Member member = AppPreferences.getLoginMember(communicator.context);
		bundle.putString("lang", AppPreferences.getLocaleLanguage());
		bundle.putLong("member_seq", member.getMemberSeq());
		RequestFactory.getInstance();
		// Path is api/<appPrefix>/cart/delete/company/<companySeq>.json, so company 7 gives
		// .../cart/delete/company/7.json. The lang and member_seq values are sent as parameters.
		Request request = RequestFactory.newRequest(String.format("api/%s/cart/delete/company/%d.json",
				ServerUrls.appPrefix, Integer.valueOf(company.getCompanySeq())), bundle, listener, communicator.errorListener);
		request.setTag(communicator);
		communicator.requestQueue.add(request);
	}
}
