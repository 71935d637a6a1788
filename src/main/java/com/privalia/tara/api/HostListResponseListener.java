/*
 * Parses a host list reply for HostMemberApi and hands the result to the ListCallback. Gson and a
 * HostListTypeToken turn the "hosts" JSON text into an ArrayList of HostMember. On success the
 * fetch time and the raw reply are also stored through AppPreferences.
 */
package com.privalia.tara.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.ListCallback;
import com.privalia.tara.util.AppPreferences;

import java.util.ArrayList;

import org.json.JSONObject;

final class HostListResponseListener implements Response.Listener {
    final ListCallback callback;
    final HostMemberApi api;

    HostListResponseListener(HostMemberApi hMemberApi, ListCallback callback)
    {
        this.api = hMemberApi;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object response)
    {
        JSONObject json = (JSONObject)response;
        try {
            this.api.hideLoading();
            // "result" is compared as a string. "0" means failure and its "msg" is toasted; any
            // other value counts as success.
            if (json.getString("result").equals("0")) {
                Toast.makeText(this.api.context, json.getString("msg"), Toast.LENGTH_LONG).show();
                return;
            }

            ArrayList list = (ArrayList)this.api.gson.fromJson(json.getString("hosts"), new HostListTypeToken(this).getType());
            AppPreferences.setHostMemberSaveTime(this.api.context, System.currentTimeMillis());
            // The callback runs before the reply is saved, so an exception from it skips
            // saveHostMember and ends in the server_error toast.
            this.callback.onLoaded(list);
            AppPreferences.saveHostMember(this.api.context, json);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this.api.context, this.api.context.getString(R.string.server_error), Toast.LENGTH_LONG).show();
        }

    }

}
