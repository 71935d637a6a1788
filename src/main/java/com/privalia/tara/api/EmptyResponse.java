/*
 * Handles replies that carry no payload, such as the one for loadCommentCoolTime. A "result" of 0
 * stops any refresh spinner and toasts "msg". Any other value calls the callback with null.
 */
package com.privalia.tara.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.Callback;

import org.json.JSONObject;

final class EmptyResponse implements Response.Listener {
   final CommentApi api;
   final Callback callback;

   EmptyResponse(CommentApi api, Callback callback) {
      this.api = api;
      this.callback = callback;
   }

   @Override
   public final void onResponse(Object response) {
      JSONObject object = (JSONObject)response;
      this.api.hideLoading();

      try {
         if(object.getInt("result") == 0) {
            // Only this failure path clears the spinner; a successful reply leaves it untouched.
            if(this.api.refreshLayout != null && this.api.refreshLayout.isRefreshing()) {
               this.api.refreshLayout.setRefreshing(false);
            }

            String message = object.getString("msg");
            if(message == null) {
               message = this.api.context.getString(R.string.server_error);
            }

            Toast.makeText(this.api.context, message, Toast.LENGTH_SHORT).show();
         } else {
            // null marks success; nothing else in the reply body is read.
            this.callback.onResult(null);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
