package com.privalia.tara.profile;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Only restores the home button; the page number and load-more state stay as they were.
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
	}
}
