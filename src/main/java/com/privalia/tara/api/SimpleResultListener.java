/*
 * Checks a HostMemberApi reply whose "response" and "result" must both equal 1 before
 * callback.onResult(true) runs. Failures are shown as toasts only: a non-empty "msg" is toasted as
 * is, and anything else uses the server_error string.
 */
package com.privalia.tara.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.Callback;

import org.json.JSONObject;

final class SimpleResultListener implements Response.Listener {
    final Callback callback;
    final HostMemberApi api;

    SimpleResultListener(HostMemberApi hostMemberApi, Callback callback)
    {
        this.api = hostMemberApi;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object response)
    {
        JSONObject json = (JSONObject)response;
        try {
            this.api.hideLoading();
            if (json.getInt("response") != 1) {
                Toast.makeText(this.api.context, this.api.context.getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                return;
            }

            // Example: {"response":1,"result":0,"msg":""} has an empty msg, so it falls to the
            // generic short toast.
            if (json.getInt("result") != 1) {
                String msg = json.getString("msg");
                if ((msg != null) && (msg.length() > 0)) {
                    Toast.makeText(this.api.context, msg, Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(this.api.context, this.api.context.getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                return;
            }
            this.callback.onResult(true);
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
        Toast.makeText(this.api.context, this.api.context.getString(R.string.server_error), Toast.LENGTH_LONG).show();
    }

}
