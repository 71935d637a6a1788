/*
 * Volley error listener for the reply screen that clears the activity's loading flag after a
 * failed request and changes nothing else.
 */
package com.privalia.tara.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class CommentErrorHandler implements Response.ErrorListener {
  final ReCommentActivity activity;

  CommentErrorHandler(ReCommentActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onErrorResponse(VolleyError error) {
    activity.loading = false;
  }
}
