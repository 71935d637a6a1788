/*
 * Handles the reply of loveRecomment. It hides loading and toasts "msg" when "result" is 0;
 * otherwise it calls the callback with true. Liking and unliking both produce true, so the value
 * signals success only, not the new like state.
 */
package com.privalia.tara.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.Callback;

import org.json.JSONObject;

final class LoveResponse implements Response.Listener {
   final CommentApi api;
   final Callback callback;

   LoveResponse(CommentApi api, Callback callback) {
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
            // Autoboxed to Boolean.TRUE for the raw Callback.
            this.callback.onResult(true);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
