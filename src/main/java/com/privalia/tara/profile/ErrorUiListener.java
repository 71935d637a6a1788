/*
 * Volley error handler for timeline requests. It undoes a pending next-page increment, turns off
 * the listener's loading state and posts a ServerErrorRunnable while the fragment is attached.
 */
package com.privalia.tara.profile;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class ErrorUiListener implements Response.ErrorListener {
	final TimelineFragment fragment;
	ErrorUiListener(TimelineFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public final void onErrorResponse(VolleyError error) {
		// A failed next-page load steps the page back and clears the loadingMore flag.
		if (fragment.loadingMore) {
			fragment.page--;
			fragment.loadingMore = false;
		}
		if (fragment.getActivity() != null) {
			if (fragment.listener != null) {
				fragment.listener.setLoading(false);
			}
			// runOnUiThread runs the error display on the main thread, and runs it at once if the
			// call is already on that thread.
			fragment.getActivity().runOnUiThread(new ServerErrorRunnable(this));
		}
	}
}
