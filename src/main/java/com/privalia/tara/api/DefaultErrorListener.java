/*
 * Default failure handler for comment requests. It hides the loading indicators, which also resets
 * retryCount, stops an active pull-to-refresh spinner and shows the generic server error toast. It
 * is the errorListener field of BaseCommentRequester, and RecommentsRetryListener calls it once
 * its retries run out.
 */
package com.privalia.tara.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.privalia.honeyside.R;

final class DefaultErrorListener implements Response.ErrorListener {
   final BaseCommentRequester requester;

   DefaultErrorListener(BaseCommentRequester requester) {
      this.requester = requester;
   }

   @Override
   public final void onErrorResponse(VolleyError error) {
      this.requester.hideLoading();
      if(this.requester.refreshLayout != null && this.requester.refreshLayout.isRefreshing()) {
         this.requester.refreshLayout.setRefreshing(false);
      }

      if(this.requester.target != null) {
         CommentTarget target = this.requester.target;
      }

      Toast.makeText(this.requester.context, this.requester.context.getString(R.string.server_error), Toast.LENGTH_SHORT).show();
   }
}
