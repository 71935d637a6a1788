/*
 * Holds state shared by comment requesters: an Android context, the app-wide Volley queue from
 * AppContext, a Gson instance, a default error listener and a retry counter. Each constructor sets
 * at most one of two loading indicators, a ProgressDialogHelper or a BaseActivity, and showLoading
 * and hideLoading drive whichever are set. Listeners read the protected fields directly. A
 * SwipeRefreshLayout set through setRefreshLayout lets the load calls skip the loading indicator
 * during pull-to-refresh.
 */
package com.privalia.tara.api;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.privalia.tara.config.UrlFormats;
import com.privalia.tara.data.AppContext;
import com.privalia.tara.network.ProgressDialogHelper;
import com.privalia.tara.ui.BaseActivity;

public class BaseCommentRequester implements UrlFormats {
   protected Context context;
   protected RequestQueue requestQueue;
   protected SwipeRefreshLayout refreshLayout;
   protected CommentTarget target;
   protected ProgressDialogHelper loadingCallback;
   protected BaseActivity loadingScreen;
   /**
    * Maps camelCase Java fields to snake_case JSON keys, so a field lastCommentSeq is read from
    * "last_comment_seq".
    */
   protected Gson gson = (new GsonBuilder()).setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
   /**
    * Built with this requester, so a failure hides the indicators, stops the refresh spinner and
    * toasts the generic server error.
    */
   protected Response.ErrorListener errorListener = new DefaultErrorListener(this);
   /**
    * Counts scheduled reloads of the current request; retry listeners increment it and hideLoading
    * resets it, so any delivered response ends a retry streak.
    */
   protected int retryCount = 0;

   public BaseCommentRequester(Context context) {
      this.context = context;
      this.requestQueue = AppContext.getVolleyRequestQueue();
   }

   public BaseCommentRequester(Context context, ProgressDialogHelper callback) {
      this.context = context;
      this.loadingCallback = callback;
      this.requestQueue = AppContext.getVolleyRequestQueue();
   }

   public BaseCommentRequester(Context context, BaseActivity loadingScreen) {
      this.context = context;
      this.loadingScreen = loadingScreen;
      this.requestQueue = AppContext.getVolleyRequestQueue();
   }

   protected final void showLoading() {
      if(this.loadingCallback != null) {
         this.loadingCallback.show();
      }

      if(this.loadingScreen != null) {
         this.loadingScreen.showLoading();
      }

   }

   public void setRefreshLayout(SwipeRefreshLayout refreshLayout) {
      this.refreshLayout = refreshLayout;
   }

   protected final void hideLoading() {
      this.retryCount = 0;
      if(this.loadingCallback != null) {
         this.loadingCallback.hide();
      }

      if(this.loadingScreen != null) {
         this.loadingScreen.hideLoading();
      }

   }
}
