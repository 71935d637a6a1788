/*
 * Parses the member field of an AlarmStoreApi reply into a Member and passes it to the callback,
 * but only when result is 1. It hides loading before anything else. Other results show the
 * server's msg as a long toast and stop an active refresh. progressListener is left alone.
 */
package com.privalia.tara.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.data.Member;

import org.json.JSONObject;

final class MemberResponseListener3 implements Response.Listener<Object> {
    final Callback callback;
    final AlarmStoreApi fragment;

    MemberResponseListener3(AlarmStoreApi alarmStoreApi, Callback callback) {
        this.fragment = alarmStoreApi;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object object) {
        JSONObject response = (JSONObject) object;
        this.fragment.hideLoading();
        // Set to false when the layout is not refreshing, which keeps setRefreshing(false) from
        // running on an idle layout.
        boolean refreshing = true;
        try {
            if (response.getInt("result") != 1) {
                String msg = response.getString("msg");
                if (msg == null) {
                    msg = this.fragment.context.getString(R.string.server_error);
                }
                Toast.makeText(this.fragment.context, msg, Toast.LENGTH_LONG).show();
                if (this.fragment.refreshLayout != null) {
                    if (!this.fragment.refreshLayout.isRefreshing()) {
                        refreshing = false;
                    }
                    if (refreshing) {
                        this.fragment.refreshLayout.setRefreshing(false);
                    }
                }
            } else {
                this.callback.onResult(this.fragment.gson.fromJson(response.getString("member"), Member.class));
            }
        } catch (Exception e) {
            // Covers a missing key, a Gson failure and exceptions from the callback alike: each is
            // printed and shown as the server_error toast.
            e.printStackTrace();
            Toast.makeText(this.fragment.context, this.fragment.context.getString(R.string.server_error), Toast.LENGTH_LONG).show();
        }
    }
}
