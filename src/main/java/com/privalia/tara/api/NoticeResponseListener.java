/*
 * Parses a single-notice reply for NoticeApi.loadNotice. A null reply, or one whose "result" or
 * "response" string is "0", ends in a short toast of "msg" or server_error. Otherwise Gson parses
 * the "data" string into NoticeData and passes it to callback.onResult.
 */
package com.privalia.tara.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.data.NoticeData;

import org.json.JSONObject;

final class NoticeResponseListener implements Response.Listener {
    final Callback callback;
    final NoticeApi api;

    NoticeResponseListener(NoticeApi noticeApi, Callback callback)
    {
        this.api = noticeApi;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object response)
    {
        JSONObject json = (JSONObject)response;
        try {
            if (json == null) {
                Toast.makeText(this.api.context, R.string.server_error, Toast.LENGTH_SHORT).show();
                return;
            }

            // "response" is read unless "result" is already "0", so a reply missing "response"
            // throws and gets the long toast.
            if ((json.getString("result").equals("0")) || (json.getString("response").equals("0"))) {
                String msg = json.getString("msg");
                String str = msg;
                if (msg == null)
                    str = this.api.context.getString(R.string.server_error);
                Toast.makeText(this.api.context, str, Toast.LENGTH_SHORT).show();
                return;
            }

            NoticeData data = this.api.gson.fromJson(json.getString("data"), NoticeData.class);
            this.callback.onResult(data);
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
        Toast.makeText(this.api.context, this.api.context.getString(R.string.server_error), Toast.LENGTH_LONG).show();
    }

}
