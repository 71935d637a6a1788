/*
 * Handles the reply to a CommentApi call that returns one comment. After hiding the loading
 * indicator it toasts the server message when result is 0; otherwise it parses the
 * timeline_comment field into a CommentData with the owner's Gson and passes it to the callback.
 */
package com.privalia.tara.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.data.CommentData;

import org.json.JSONObject;

/**
 * 댓글 응답 리스너
 *
 */
final class CommentResponseListener implements Response.Listener {
    
    final CommentApi owner;
    final Callback callback;

    CommentResponseListener(CommentApi owner, Callback callback) {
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
        	} else if (object.getString("timeline_comment") == null) {
                Toast.makeText(this.owner.context, R.string.server_error, Toast.LENGTH_SHORT).show();
        	} else {
                CommentData tsd = owner.gson.fromJson(object.getString("timeline_comment"), CommentData.class);
                this.callback.onResult(tsd);
        	}
    	}
    	catch (Exception e) {
    		// Any JSON or parsing exception is only logged, with neither a callback nor a toast,
    		// so the caller hears nothing.
    		e.printStackTrace();
    	}
    }
}
