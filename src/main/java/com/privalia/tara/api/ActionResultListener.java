/*
 * Checks a JSON reply from a HostMemberApi request in two steps, then either reports success or
 * shows an error. Both "response" and "result" must equal 1 before callback.onResult(true) runs. A
 * failing "result" with a non-empty "msg" opens a dialog via HostMemberApi.showMessageDialog. Any
 * other failure shows the server_error text as a toast.
 */
package com.privalia.tara.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.Callback;

import org.json.JSONObject;

final class ActionResultListener implements Response.Listener {
    final Callback callback;
    final HostMemberApi api;

    ActionResultListener(HostMemberApi hostMemberApi, Callback callback)
    {
        this.api =  hostMemberApi;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object response)
    {
        JSONObject json = (JSONObject)response;
        try {
            this.api.hideLoading();
            // A reply such as {"response":1,"result":0,"msg":"x"} passes this check and opens the
            // dialog below with "x".
            if (json.getInt("response") != 1) {
                Toast.makeText(this.api.context, this.api.context.getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                return;
            }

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
