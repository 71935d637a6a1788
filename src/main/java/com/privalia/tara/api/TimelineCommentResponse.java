/*
 * Handles the reply of addComment and returns a different object depending on the item type passed
 * to addComment. After hiding loading, a "result" of 0 stops any refresh spinner and toasts "msg".
 * Otherwise the new comment is parsed from "timeline_comment" first. The type then picks which
 * updated parent to parse and pass to the raw callback, so callers must check the runtime class of
 * what they receive.
 */
package com.privalia.tara.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.data.ChooseData;
import com.privalia.tara.data.CommentData;
import com.privalia.tara.data.CommunityData;
import com.privalia.tara.data.SuggestionData;
import com.privalia.tara.data.TimeLineData;

import org.json.JSONObject;

final class TimelineCommentResponse implements Response.Listener {
   final CommentApi api;
   final String type;
   final Callback callback;

   TimelineCommentResponse(CommentApi api, String type, Callback callback) {
      this.api = api;
      this.type = type;
      this.callback = callback;
   }

   @Override
   public final void onResponse(Object response) {
      JSONObject object = (JSONObject)response;
      this.api.hideLoading();

      try {
         if(object.getInt("result") == 0) {
            if(this.api.refreshLayout != null && this.api.refreshLayout.isRefreshing()) {
               this.api.refreshLayout.setRefreshing(false);
            }

            String message = object.getString("msg");
            if(message == null) {
               message = this.api.context.getString(R.string.server_error);
            }

            Toast.makeText(this.api.context, message, Toast.LENGTH_SHORT).show();
         } else {
            // Parsed up front as the fallback; if this key is missing, the outer catch ends
            // handling with no callback.
            CommentData comment = this.api.gson.fromJson(object.getString("timeline_comment"), CommentData.class);

            // The updated parent item is returned when present, otherwise the new comment.
            try {
               TimeLineData timeline;
               // Matching ignores case: "Timeline" reads "timeline" into TimeLineData, "community"
               // reads "feed", "cses" reads "cs" and "pr" reads "choose".
               if(this.type.equalsIgnoreCase("timeline")) {
                  timeline = this.api.gson.fromJson(object.getString("timeline"), TimeLineData.class);
                  this.callback.onResult(timeline);
                  return;
               }

               CommunityData community;
               if(this.type.equalsIgnoreCase("community")) {
                  community = this.api.gson.fromJson(object.getString("feed"), CommunityData.class);
                  this.callback.onResult(community);
                  return;
               }

               SuggestionData suggestion;
               if(this.type.equalsIgnoreCase("cses")) {
                  suggestion = this.api.gson.fromJson(object.getString("cs"), SuggestionData.class);
                  this.callback.onResult(suggestion);
                  return;
               }

               ChooseData choose;
               if(this.type.equalsIgnoreCase("pr")) {
                  choose = this.api.gson.fromJson(object.getString("choose"), ChooseData.class);
                  this.callback.onResult(choose);
                  return;
               }
            } catch (Exception ignored) {
            }

            // Reached for any other type, or when the chosen parent key is missing or fails to
            // parse, since that exception is swallowed above.
            this.callback.onResult(comment);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
