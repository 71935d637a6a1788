/*
 * Handles replies of hideRecomment. It hides loading and toasts "msg" when "result" is 0.
 * Otherwise it parses "timeline_recomment" into ReCommentData for the callback. A missing key or
 * bad JSON is caught and logged without calling the callback.
 */
package com.privalia.tara.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.data.ReCommentData;

import org.json.JSONObject;

final class RecommentResponse implements Response.Listener {
   final CommentApi api;
   final Callback callback;

   RecommentResponse(CommentApi api, Callback callback) {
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
         } else if(object.getString("timeline_recomment") == null) {
            Toast.makeText(this.api.context, R.string.server_error, Toast.LENGTH_SHORT).show();
         } else {
            // The snake_case Gson naming policy maps the reply object's keys onto ReCommentData
            // fields.
            ReCommentData recomment = this.api.gson.fromJson(object.getString("timeline_recomment"), ReCommentData.class);
            this.callback.onResult(recomment);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
