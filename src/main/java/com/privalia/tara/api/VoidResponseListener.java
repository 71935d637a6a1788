/*
 * Handles a CommentApi reply that carries no data. It hides the loading indicator, toasts the
 * server message when result is 0, and on success calls the callback with null as a bare
 * completion signal.
 */
package com.privalia.tara.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.Callback;

import org.json.JSONObject;

final class VoidResponseListener implements Response.Listener {

    final CommentApi owner;
    final Callback callback;

    VoidResponseListener(CommentApi owner, Callback callback) {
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
                // null is the success value here, so callers must not treat it as failure.
                this.callback.onResult(null);
        	}
    	}
    	catch (Exception e) {
    		e.printStackTrace();
    	}
    }
}
