/*
 * Same two-level check as ActionResultListener for a HostMemberApi reply. "response" and then
 * "result" must both be 1 for callback.onResult(true). A non-empty "msg" on a failed result is
 * shown in a message dialog. Every other failure shows the server_error string as a toast.
 */
package com.privalia.tara.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.Callback;

import org.json.JSONObject;

final class ActionResultListener2 implements Response.Listener {
    final Callback callback;
    final HostMemberApi api;

    ActionResultListener2(HostMemberApi hostMemberApi, Callback callback)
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

            // "result" is read only after "response" has passed, so a reply with response 0 never
            // shows its msg.
            if (json.getInt("result") != 1) {
                String msg = json.getString("msg");
                if ((msg != null) && (msg.length() > 0))
                    HostMemberApi.showMessageDialog(this.api, this.api.context, msg);
                else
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
