/*
 * Reports a successful request to a Boolean callback as true once the server's "result" is
 * anything other than "0". On "0" the server's "msg" is toasted. On a missing field or a parse
 * failure the server_error string is toasted. In both of those cases the early returns skip the
 * callback.
 */
package com.privalia.tara.store.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.Callback;

import org.json.JSONObject;

public final class BooleanResultListener2 implements Response.Listener<JSONObject> {
    final StoreCommunicator owner;
    final Callback<Boolean> listener;

    public BooleanResultListener2(StoreCommunicator owner, Callback<Boolean> listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void onResponse(JSONObject response) {
        StoreCommunicator.hideProgress(owner);
        try {
            String result = response.getString("result");
            if (result.equals("0")) {
                Toast.makeText(owner.context, response.getString("msg"), Toast.LENGTH_LONG).show();
                return;
            }
        }
        catch(Exception e) {
            e.printStackTrace();
            Toast.makeText(owner.context, owner.context.getString(R.string.server_error), Toast.LENGTH_LONG).show();
            return;
        }
        // Reached only when neither return fired; it sits outside the try, so an exception from
        // the callback is not caught here.
        listener.onResult(true);
    }
}
