/*
 * Validates a HostMemberApi reply with the same two checks as SimpleResultListener: "response" and
 * "result" must both be 1 for callback.onResult(true). A failed result toasts its non-empty "msg";
 * other failures toast the server_error text.
 */
package com.privalia.tara.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.Callback;

import org.json.JSONObject;

final class ToastResultListener implements Response.Listener {
    final Callback callback;
    final HostMemberApi api;

    ToastResultListener(HostMemberApi hostMemberApi, Callback callback)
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

            // Reached only when "response" is 1. A result of, say, 2 counts as failure just like
            // 0.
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
