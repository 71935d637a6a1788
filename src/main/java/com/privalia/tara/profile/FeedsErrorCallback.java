package com.privalia.tara.profile;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Hides the list's loading bar, lets the list ask for the same page again and gives the tags their
 * taps back; the page number stays as it was.
 */
final class FeedsErrorCallback implements Response.ErrorListener {
	final CommunityFragment owner;

	FeedsErrorCallback(CommunityFragment owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		if (this.owner.listener != null)
			this.owner.listener.setListLoading(false);
		this.owner.listView.isLoading = false;
		this.owner.hashTagListView.setOnItemClickListener(this.owner.hashTagClickListener);
	}
}
