/*
 * Sends the comment and reply ("recomment") requests for feed items to the secondary API host.
 * Each reply goes to a small listener class that parses the JSON and calls the caller's callback.
 * Every method first cancels this requester's queued requests, then builds the URL with
 * String.format and adds an ApiJsonRequest carrying the login token. hideComment can use an
 * override token instead. The two load methods show the loading indicator only when no refresh
 * spinner is running; the rest always show it. loadRecomments hands its arguments to
 * RecommentsRetryListener so a failed load is reissued, and loadComments passes its arguments to
 * RetryErrorListener. The other calls use the shared errorListener.
 */
package com.privalia.tara.api;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.api.callback.ListCallback;
import com.privalia.tara.config.ServerUrls;
import com.privalia.tara.data.CommentData;
import com.privalia.tara.data.ReCommentData;
import com.privalia.tara.network.ProgressDialogHelper;
import com.privalia.tara.network2.ApiJsonRequest;
import com.privalia.tara.ui.BaseActivity;
import com.privalia.tara.util.AppPreferences;

import java.util.HashMap;
import java.util.Map;

public final class CommentApi extends BaseCommentRequester {
   /**
    * Most calls replace this with a fresh map before use, so parameters from an earlier call are
    * not carried into the next.
    */
   private Map<String, String> requestParams;
   /**
    * Login token captured at construction; loadRecommentCoolTime and addRecomment re-read it from
    * AppPreferences instead.
    */
   private String userKey;
   /**
    * Path segment placed right after "v3/" by the calls that take no type argument.
    */
   public String userId;

   public CommentApi(Context context, ProgressDialogHelper callback, String userId) {
      super(context, callback);
      this.userKey = AppPreferences.getLoginToken(context);
      this.userId = userId;
   }

   public CommentApi(Context context, BaseActivity loadingScreen, String userId) {
      super(context, loadingScreen);
      this.userKey = AppPreferences.getLoginToken(context);
      this.userId = userId;
   }

   /**
    * Requests one page of comments for an item, with count and lastCommentSeq sent as query
    * parameters; success goes through CommentsResponse to callback.onLoaded.
    */
   public final void loadComments(long timelineSeq, long lastCommentSeq, int count, ListCallback<CommentData> callback, Response.ErrorListener errorListener) {
      this.requestQueue.cancelAll(this);
      this.requestParams = new HashMap();
      // Format arguments follow the query order, not the parameter order: with userId "u1",
      // timelineSeq 42, count 20, lastCommentSeq 0 and language "en" the path is
      // "v3/u1/42/comments.json?count=20&last_comment_seq=0&lang=en".
      String url = ServerUrls.apiBaseUrlSecondary + String.format("v3/%s/%d/comments.json?count=%d&last_comment_seq=%d&lang=%s", this.userId, Long.valueOf(timelineSeq), Integer.valueOf(count), Long.valueOf(lastCommentSeq), AppPreferences.getLocaleLanguage());
      Response.Listener response = new CommentsResponse(this, callback);
      // Skips the loading indicator while a pull-to-refresh spinner is already running, so only
      // one indicator is visible.
      if(this.refreshLayout == null || !this.refreshLayout.isRefreshing()) {
         this.showLoading();
      }

      // Method 0 is a GET with no parameter map; the error listener keeps every argument so the
      // same page can be requested again.
      ApiJsonRequest request = new ApiJsonRequest(this.userKey, 0, url, null, response, new RetryErrorListener(this, errorListener, timelineSeq, lastCommentSeq, count, callback));
      this.requestQueue.add(request);
   }

   /**
    * Loads a comment together with a page of its replies; on success commentCallback receives the
    * comment before recommentsCallback receives the list.
    */
   public final void loadRecomments(long timelineSeq, long commentSeq, long lastRecommentSeq, int count, Callback<CommentData> commentCallback, ListCallback<ReCommentData> recommentsCallback, Response.ErrorListener errorListener) {
      this.requestQueue.cancelAll(this);
      this.requestParams = new HashMap();
      String url = ServerUrls.apiBaseUrlSecondary + String.format("v3/%s/%d/comments/%d/recomments.json?count=%d&last_recomment_seq=%d&lang=%s", this.userId, Long.valueOf(timelineSeq), Long.valueOf(commentSeq), Integer.valueOf(count), Long.valueOf(lastRecommentSeq), AppPreferences.getLocaleLanguage());
      Response.Listener response = new RecommentsResponse(this, commentCallback, recommentsCallback);
      // Same test as in loadComments: loading is shown unless a refresh is already in progress.
      if(this.refreshLayout == null || this.refreshLayout != null && !this.refreshLayout.isRefreshing()) {
         this.showLoading();
      }

      // RecommentsRetryListener reissues this call with identical arguments and shares this
      // requester's retryCount, so the retry streak survives each reissue.
      ApiJsonRequest request = new ApiJsonRequest(this.userKey, 0, url, null, response, new RecommentsRetryListener(this, errorListener, timelineSeq, commentSeq, lastRecommentSeq, count, commentCallback, recommentsCallback));
      this.requestQueue.add(request);
   }

   /**
    * Deletes one reply with method 3; CommentResponse expects the updated parent comment under
    * "comment".
    */
   public final void deleteRecomment(long timelineSeq, long commentSeq, long recommentSeq, Callback<CommentData> callback) {
      this.requestQueue.cancelAll(this);
      this.requestParams = new HashMap();
      String url = ServerUrls.apiBaseUrlSecondary + String.format("v3/%s/%d/comment/%d/recomment/%d.json?add_recomment_history=true", this.userId, Long.valueOf(timelineSeq), Long.valueOf(commentSeq), Long.valueOf(recommentSeq));
      this.requestParams.put("lang", AppPreferences.getLocaleLanguage());
      Response.Listener response = new CommentResponse(this, callback);
      this.showLoading();
      Request request = new ApiJsonRequest(this.userKey, 3, url, this.requestParams, response, this.errorListener);
      // Ten-second timeout with no automatic resend by Volley; most calls below use the same
      // policy.
      request.setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1.0F));
      this.requestQueue.add(request);
   }

   /**
    * Hides or unhides one reply on the same hide.json URL, with only the method changing; the
    * reply's new state comes back under "timeline_recomment" to RecommentResponse.
    */
   public final void hideRecomment(long timelineSeq, long commentSeq, long recommentSeq, boolean hide, Callback<ReCommentData> callback) {
      this.requestQueue.cancelAll(this);
      this.requestParams = new HashMap();
      String url = ServerUrls.apiBaseUrlSecondary + String.format("v3/%s/%d/comment/%d/recomment/%d/hide.json?add_recomment_history=true", this.userId, Long.valueOf(timelineSeq), Long.valueOf(commentSeq), Long.valueOf(recommentSeq));
      this.requestParams.put("lang", AppPreferences.getLocaleLanguage());
      this.requestParams.put("add_recomment_history", "true");
      // request method: 1 = POST, 3 = DELETE
      int requestType;
      if(hide) {
         requestType = 1;
      } else {
         requestType = 3;
      }

      Response.Listener response = new RecommentResponse(this, callback);
      this.showLoading();
      Request request = new ApiJsonRequest(this.userKey, requestType, url, this.requestParams, response, this.errorListener);
      request.setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1.0F));
      this.requestQueue.add(request);
   }

   /**
    * GET with the language in the query string and no parameter map; VoidResponseListener receives
    * the reply.
    */
   public final void loadRecommentCoolTime(long timelineSeq, long commentSeq, Callback<ReCommentData> callback) {
      this.requestQueue.cancelAll(this);
      String url = ServerUrls.apiBaseUrlSecondary + String.format("v3/%s/%d/comment/%d/recomment/cooltime.json?lang=%s", this.userId, Long.valueOf(timelineSeq), Long.valueOf(commentSeq), AppPreferences.getLocaleLanguage());
      Response.Listener response = new VoidResponseListener(this, callback);
      this.showLoading();
      // Reads the token fresh rather than using userKey, so a login made after construction is
      // used here.
      String token = AppPreferences.getLoginToken(this.context);
      Request request = new ApiJsonRequest(token, 0, url, null, response, this.errorListener);
      request.setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1.0F));
      this.requestQueue.add(request);
   }

   /**
    * Posts a new reply to a comment; a null or empty imageUrl omits the "url" parameter entirely.
    */
   public final void addRecomment(long timelineSeq, long commentSeq, String comment, String imageUrl, Callback<ReCommentData> callback) {
      this.requestQueue.cancelAll(this);
      this.requestParams = new HashMap();
      String url = ServerUrls.apiBaseUrlSecondary + String.format("v3/%s/%d/comment/%d/recomment.json?add_recomment_history=true", this.userId, Long.valueOf(timelineSeq), Long.valueOf(commentSeq));
      this.requestParams.put("contents", comment);
      this.requestParams.put("lang", AppPreferences.getLocaleLanguage());
      this.requestParams.put("add_history", "true");
      this.requestParams.put("add_recomment_history", "true");
      if(imageUrl != null && imageUrl.length() > 0) {
         this.requestParams.put("url", imageUrl);
      }

      Response.Listener response = new ReCommentResponseListener(this, callback);
      this.showLoading();
      String token = AppPreferences.getLoginToken(this.context);
      Request request = new ApiJsonRequest(token, 1, url, this.requestParams, response, this.errorListener);
      request.setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1.0F));
      this.requestQueue.add(request);
   }

   /**
    * Hides or unhides a top-level comment; a non-empty optUserKey replaces the stored token for
    * this one request, while null or "" keeps userKey.
    */
   public final void hideComment(long timelineSeq, long commentSeq, String optUserKey, boolean hide, Callback<CommentData> callback) {
      this.requestQueue.cancelAll(this);
      this.requestParams = new HashMap();
      String url = ServerUrls.apiBaseUrlSecondary + String.format("v3/%s/%d/comment/%d/hide.json?add_history=true", this.userId, Long.valueOf(timelineSeq), Long.valueOf(commentSeq));
      this.requestParams.put("lang", AppPreferences.getLocaleLanguage());
      this.requestParams.put("add_history", "true");
      // request method: 1 = POST, 3 = DELETE
      int requestType;
      if(hide) {
         requestType = 1;
      } else {
         requestType = 3;
      }

      Response.Listener response = new CommentResponseListener(this, callback);
      this.showLoading();
      String requestUserKey = this.userKey;
      if(optUserKey != null && optUserKey.length() > 0) {
         requestUserKey = optUserKey;
      }

      Request request = new ApiJsonRequest(requestUserKey, requestType, url, this.requestParams, response, this.errorListener);
      request.setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1.0F));
      this.requestQueue.add(request);
   }

   /**
    * Adds (POST) or removes (DELETE) a like on a comment; BooleanResponseListener receives the
    * outcome.
    */
   public final void loveComment(long timelineSeq, long id, boolean love, Callback<Boolean> callback) {
      this.requestQueue.cancelAll(this);
      this.requestParams = new HashMap();
      String url = ServerUrls.apiBaseUrlSecondary + String.format("v3/%s/%d/comment/%d/loveu.json", this.userId, Long.valueOf(timelineSeq), Long.valueOf(id));
      this.requestParams.put("lang", AppPreferences.getLocaleLanguage());
      int requestType;
      if(love) {
         requestType = 1;
      } else {
         requestType = 3;
      }

      Response.Listener response = new BooleanResponseListener(this, callback);
      this.showLoading();
      Request request = new ApiJsonRequest(this.userKey, requestType, url, this.requestParams, response, this.errorListener);
      // Unlike the other writes, Volley may resend this call three times; with multiplier 1.0 each
      // resend doubles the timeout, giving 10, 20, 40 and 80 seconds.
      request.setRetryPolicy(new DefaultRetryPolicy(10000, 3, 1.0F));
      this.requestQueue.add(request);
   }

   /**
    * Deletes a comment; type, not userId, fills the first path segment, and FeedResponseListener
    * receives that type with the response.
    */
   public final void deleteComment(String type, long timelineSeq, long commentSeq, Callback<Object> callback) {
      this.requestQueue.cancelAll(this);
      this.requestParams = new HashMap();
      String url = ServerUrls.apiBaseUrlSecondary + String.format("v3/%s/%d/comment/%d.json?add_history=true", type, Long.valueOf(timelineSeq), Long.valueOf(commentSeq));
      this.requestParams.put("lang", AppPreferences.getLocaleLanguage());
      this.requestParams.put("add_history", "true");
      Response.Listener response = new FeedResponseListener(this, type, callback);
      this.showLoading();
      Request request = new ApiJsonRequest(this.userKey, 3, url, this.requestParams, response, this.errorListener);
      request.setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1.0F));
      this.requestQueue.add(request);
   }

   /**
    * Checks the comment cool time for an item of the given type; EmptyResponse calls back with
    * null on success.
    */
   public final void loadCommentCoolTime(String type, long timelineSeq, Callback<Object> callback) {
      this.requestQueue.cancelAll(this);
      String url = ServerUrls.apiBaseUrlSecondary + String.format("v3/%s/%d/comment/cooltime.json?lang=%s", type, Long.valueOf(timelineSeq), AppPreferences.getLocaleLanguage());
      Response.Listener response = new EmptyResponse(this, callback);
      this.showLoading();
      Request request = new ApiJsonRequest(this.userKey, 0, url, null, response, this.errorListener);
      request.setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1.0F));
      this.requestQueue.add(request);
   }

   /**
    * Posts a new top-level comment; TimelineCommentResponse uses type to decide which updated
    * parent object to hand back.
    */
   public final void addComment(String type, long timelineSeq, String comment, String imageUrl, Callback<Object> callback) {
      this.requestQueue.cancelAll(this);
      this.requestParams = new HashMap();
      String url = ServerUrls.apiBaseUrlSecondary + String.format("v3/%s/%d/comment.json?add_comment_history=true", type, Long.valueOf(timelineSeq));
      this.requestParams.put("contents", comment);
      this.requestParams.put("lang", AppPreferences.getLocaleLanguage());
      this.requestParams.put("add_history", "true");
      this.requestParams.put("add_commented_history", "true");
      if(imageUrl != null && imageUrl.length() > 0) {
         this.requestParams.put("url", imageUrl);
      }

      Response.Listener response = new TimelineCommentResponse(this, type, callback);
      this.showLoading();
      Request request = new ApiJsonRequest(this.userKey, 1, url, this.requestParams, response, this.errorListener);
      request.setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1.0F));
      this.requestQueue.add(request);
   }

   /**
    * Likes or unlikes a reply with no parameter map and no lang in the URL; LoveResponse reports
    * true for either direction.
    */
   public final void loveRecomment(long timelineSeq, long commentSeq, long recommentSeq, boolean love, Callback<Boolean> callback) {
      this.requestQueue.cancelAll(this);
      String url = ServerUrls.apiBaseUrlSecondary + String.format("v3/%s/%d/comment/%d/recomment/%d/loveu.json", this.userId, Long.valueOf(timelineSeq), Long.valueOf(commentSeq), Long.valueOf(recommentSeq));
      int requestType;
      if(love) {
         requestType = 1;
      } else {
         requestType = 3;
      }

      Response.Listener response = new LoveResponse(this, callback);
      this.showLoading();
      Request request = new ApiJsonRequest(this.userKey, requestType, url, null, response, this.errorListener);
      // Same three-resend policy as loveComment.
      request.setRetryPolicy(new DefaultRetryPolicy(10000, 3, 1.0F));
      this.requestQueue.add(request);
   }
}
