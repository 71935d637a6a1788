/*
 * Turns a JSON reply into a yes/no outcome for a CommentApi call. It hides the owner's loading
 * indicator, shows the server message as a toast when result is 0, and otherwise reports true to
 * the callback.
 */
package com.privalia.tara.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.Callback;

import org.json.JSONObject;

/**
 * 불린 결과 응답 리스너
 *
 */
final class BooleanResponseListener implements Response.Listener {

    final CommentApi owner;
    final Callback callback;

    BooleanResponseListener(CommentApi owner, Callback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject object = (JSONObject)response;
        this.owner.hideLoading();
        try {
        	// A result of 0 means failure, and the callback is then not called; only success
        	// reaches it.
        	if (object.getInt("result") == 0) {
        		String errors = object.getString("msg");
        		if (errors == null) {
        			errors = owner.context.getString(R.string.server_error);
        		}
        		Toast.makeText(this.owner.context, errors, Toast.LENGTH_SHORT).show();
        	} else {
                this.callback.onResult(true);
        	}
    	}
    	catch (Exception e) {
    		e.printStackTrace();
    	}
    }
}
