package com.privalia.tara.ui;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

/**
 * Picks every request of the queue, so that cancelVolleyRequests drops them all.
 */
final class AllRequestsFilter implements RequestQueue.RequestFilter {

	@Override
	final public boolean apply(Request<?> request) {
		return true;
	}
}
