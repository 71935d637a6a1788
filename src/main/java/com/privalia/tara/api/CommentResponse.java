/*
 * Handles the JSON reply of deleteRecomment. It hides the loading indicator, then toasts the
 * server's "msg" when "result" is 0. For any other "result" value it parses "comment" into
 * CommentData and passes it to the callback.
 */
package com.privalia.tara.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.data.CommentData;

import org.json.JSONObject;

final class CommentResponse implements Response.Listener {
   final CommentApi api;
   final Callback callback;

   CommentResponse(CommentApi api, Callback callback) {
      this.api = api;
      this.callback = callback;
   }

   @Override
   public final void onResponse(Object response) {
      JSONObject object = (JSONObject)response;
      this.api.hideLoading();

      try {
         if(object.getInt("result") == 0) {
            String message = object.getString("msg");
            if(message == null) {
               message = this.api.context.getString(R.string.server_error);
            }

            Toast.makeText(this.api.context, message, Toast.LENGTH_SHORT).show();
         } else {
            CommentData comment = this.api.gson.fromJson(object.getString("comment"), CommentData.class);
            this.callback.onResult(comment);
         }
      } catch (Exception e) {
         // A missing key or unparsable JSON lands here, so the callback is not called and no toast
         // appears; exceptions thrown by the callback itself are also only logged.
         e.printStackTrace();
      }

   }
}
