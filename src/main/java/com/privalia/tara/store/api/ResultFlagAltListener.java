/*
 * Turns a reply into a true result for a Boolean callback when "result" is not "0". On "0" the
 * server's "msg" is toasted and the callback is not called. A missing "result" or any other
 * exception, including one thrown by the callback, toasts server_error.
 */
package com.privalia.tara.store.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.Callback;

import org.json.JSONObject;

public final class ResultFlagAltListener implements Response.Listener<JSONObject> {
    final StoreCommunicator owner;
    final Callback<Boolean> listener;

    public ResultFlagAltListener(StoreCommunicator owner, Callback<Boolean> listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void onResponse(JSONObject response) {
        try {
            // Called first so the indicator closes whatever the outcome; an exception from it also
            // leads to the server_error toast.
            StoreCommunicator.hideProgress(owner);
            String result = response.getString("result");
            if (result.equals("0")) {
                Toast.makeText(owner.context, response.getString("msg"), Toast.LENGTH_LONG).show();
            }
            else listener.onResult(true);
        }
        catch(Exception e) {
            e.printStackTrace();
            Toast.makeText(owner.context, owner.context.getString(R.string.server_error), Toast.LENGTH_LONG).show();
        }
    }
}
