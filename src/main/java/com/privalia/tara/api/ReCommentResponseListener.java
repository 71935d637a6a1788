/*
 * Handles a CommentApi reply that returns a reply comment. After hiding the loading indicator it
 * toasts the server message when result is 0; otherwise it parses timeline_recomment into
 * ReCommentData with the owner's Gson and passes it to the callback.
 */
package com.privalia.tara.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.data.ReCommentData;

import org.json.JSONObject;

/**
 * 답글 응답 리스너
 *
 */
final class ReCommentResponseListener implements Response.Listener {
    
    final CommentApi owner;
    final Callback callback;

    ReCommentResponseListener(CommentApi owner, Callback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject object = (JSONObject)response;
        this.owner.hideLoading();
        try {
        	if (object.getInt("result") == 0) {
        		String errors = object.getString("msg");
        		if (errors == null) {
        			errors = owner.context.getString(R.string.server_error);
        		}
        		Toast.makeText(this.owner.context, errors, Toast.LENGTH_SHORT).show();
        	} else {
                ReCommentData cd = owner.gson.fromJson(object.getString("timeline_recomment"), ReCommentData.class);
                this.callback.onResult(cd);
        	}
    	}
    	catch (Exception e) {
    		// Exceptions, such as a missing timeline_recomment key, are only logged, so the
    		// callback is not called.
    		e.printStackTrace();
    	}
    }
}
