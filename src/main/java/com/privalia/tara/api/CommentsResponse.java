/*
 * Handles the reply of loadComments. It hides loading and toasts "msg" when "result" is 0.
 * Otherwise it parses the "comments" JSON array into an ArrayList and hands it to onLoaded.
 */
package com.privalia.tara.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.ListCallback;

import java.util.ArrayList;

import org.json.JSONObject;

final class CommentsResponse implements Response.Listener {
   final CommentApi api;
   final ListCallback listCallback;

   CommentsResponse(CommentApi api, ListCallback listCallback) {
      this.api = api;
      this.listCallback = listCallback;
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
            // The element type comes from CommentListToken's getType(), since a raw
            // ArrayList.class would lose it to erasure.
            ArrayList comments = (ArrayList)this.api.gson.fromJson(object.getString("comments"), (new CommentListToken(this)).getType());
            this.listCallback.onLoaded(comments);
         }
      } catch (Exception e) {
         // Parsing failures are only logged; the list callback is not called.
         e.printStackTrace();
      }

   }
}
