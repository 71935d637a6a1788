/*
 * On a Volley error, clears the activity's loading flag, the same flag that CommentListCallback
 * clears after a successful page load.
 */
package com.privalia.tara.ui;

import com.android.volley.VolleyError;

final class CommentErrorListener implements com.android.volley.Response.ErrorListener {
	final CommentActivity activity;

	CommentErrorListener(CommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		this.activity.loading = false;
	}
}
