/*
 * Volley error handler for a store purchase request. It calls hide() on the fragment's
 * billingService, then, only while the fragment is attached, passes the fragment and purchase to
 * CandyStoreFragment.handleRequestError.
 */
package com.privalia.tara.profile;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class RequestErrorListener implements Response.ErrorListener {
	final CandyStoreFragment fragment;
	final com.android.trivialdrivesample.util.Purchase helper;
	RequestErrorListener(CandyStoreFragment fragment, com.android.trivialdrivesample.util.Purchase helper) {
		this.fragment = fragment;
		this.helper = helper;
	}
	@Override
	public final void onErrorResponse(VolleyError paramVolleyError) {
		fragment.billingService.hide();
		if (fragment.getActivity() != null) {
			CandyStoreFragment.handleRequestError(fragment, helper);
		}
	}
}
