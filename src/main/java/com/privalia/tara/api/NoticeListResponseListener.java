/*
 * Turns a notice list reply into an ArrayList of NoticeData for the ListCallback. An integer
 * "result" of 1 lets Gson parse the "data" string with a NoticeListTypeToken. Any other value
 * shows a long server_error toast.
 */
package com.privalia.tara.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.ListCallback;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

final class NoticeListResponseListener implements Response.Listener {
    final ListCallback callback;
    final NoticeApi api;

    NoticeListResponseListener(NoticeApi noticeApi, ListCallback callback)
    {
        this.api = noticeApi;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object response)
    {
        JSONObject json = (JSONObject)response;
        try {
            this.api.hideLoading();
            if (json.getInt("result") != 1) {
                Toast.makeText(this.api.context, this.api.context.getString(R.string.server_error), Toast.LENGTH_LONG).show();
                return;
            }

            ArrayList list = (ArrayList)this.api.gson.fromJson(json.getString("data"), new NoticeListTypeToken(this).getType());
            this.callback.onLoaded(list);
            return;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Toast.makeText(this.api.context, this.api.context.getString(R.string.server_error), Toast.LENGTH_LONG).show();
    }

}
