/*
 * Handles a yes/no HostMemberApi reply. Loading is hidden and any progressDialog gets
 * onResult(false) before the body is checked, so both happen on success and failure alike. An
 * integer "result" of 0 shows "msg" or server_error as a short toast; any other value calls
 * callback.onResult(true).
 */
package com.privalia.tara.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.Callback;

import org.json.JSONObject;

final class ProgressResultListener implements Response.Listener {
    final Callback callback;
    final HostMemberApi api;

    ProgressResultListener(HostMemberApi hostMemberApi, Callback callback)
    {
        this.api = hostMemberApi;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object response)
    {
        JSONObject json = (JSONObject)response;
        this.api.hideLoading();
        try {
            if (this.api.progressDialog != null)
                this.api.progressDialog.onResult(false);
            if (json.getInt("result") == 0) {
                String msg = json.getString("msg");
                String str = msg;
                if (msg == null)
                    str = this.api.context.getString(R.string.server_error);
                Toast.makeText(this.api.context, str, Toast.LENGTH_SHORT).show();
                return;
            }

            this.callback.onResult(true);
            return;
        } catch (Exception e) {
            Toast.makeText(this.api.context, this.api.context.getString(R.string.server_error), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

}
