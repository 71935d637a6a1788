/*
 * Handles the reply of loadRecomments, which holds a parent comment and a page of its replies.
 * After hiding loading, it toasts "msg" when "result" is 0. Otherwise it parses "recomments"
 * through RecommentListType and "comment" into CommentData, then calls the comment callback before
 * the list callback.
 */
package com.privalia.tara.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.api.callback.ListCallback;
import com.privalia.tara.data.CommentData;

import java.util.ArrayList;

import org.json.JSONObject;

final class RecommentsResponse implements Response.Listener {
   final CommentApi api;
   final Callback commentCallback;
   final ListCallback recommentsCallback;

   RecommentsResponse(CommentApi api, Callback commentCallback, ListCallback recommentsCallback) {
      this.api = api;
      this.commentCallback = commentCallback;
      this.recommentsCallback = recommentsCallback;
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
            // Both values are parsed before either callback runs, so a bad "recomments" or
            // "comment" entry means neither callback fires.
            ArrayList recomments = (ArrayList)this.api.gson.fromJson(object.getString("recomments"), (new RecommentListType(this)).getType());
            CommentData comment = this.api.gson.fromJson(object.getString("comment"), CommentData.class);
            this.commentCallback.onResult(comment);
            this.recommentsCallback.onLoaded(recomments);
         }
      } catch (Exception e) {
         // Exceptions thrown by either callback are caught here too and only logged.
         e.printStackTrace();
      }

   }
}
