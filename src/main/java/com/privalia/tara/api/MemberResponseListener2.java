/*
 * Handles a Member reply for HostMemberApi. Loading is hidden before the try, so the indicator
 * goes away even when parsing fails.
 */
package com.privalia.tara.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.data.Member;

import org.json.JSONObject;

final class MemberResponseListener2 implements Response.Listener {
    final Callback callback;
    final HostMemberApi api;

    MemberResponseListener2(HostMemberApi hMemberApi, Callback callback)
    {
        this.api = hMemberApi;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object response)
    {
        JSONObject json = (JSONObject)response;
        this.api.hideLoading();
        try {
            // Only an integer result of 0 counts as failure. Any other number, such as 2, goes on
            // to Member parsing.
            if (json.getInt("result") == 0) {
                String msg = json.getString("msg");
                String str = msg;
                if (msg == null)
                    str = this.api.context.getString(R.string.server_error);
                Toast.makeText(this.api.context, str, Toast.LENGTH_SHORT).show();
                return;
            }

            Member member = this.api.gson.fromJson(json.getString("member"), Member.class);
            this.callback.onResult(member);
            return;
        } catch (Exception e) {
            Toast.makeText(this.api.context, this.api.context.getString(R.string.server_error), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
