/*
 * Success listener for HistoryApi.fetchOppaHistory. It turns off the dialog and the caller's
 * loading flag first, so both clear on every outcome. A zero "result" or "response" shows the
 * server's msg as a toast; otherwise "data" is decoded into an OppaHistoryData list and passed to
 * onLoaded. JSON and parse failures are printed and swallowed, leaving the callback uncalled.
 */
package com.privalia.tara.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.ListCallback;
import com.privalia.tara.data.OppaHistoryData;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/*package*/ final class OppaHistoryResponseListener implements Response.Listener {
    final HistoryApi owner;
    final ListCallback callback;

    OppaHistoryResponseListener(HistoryApi owner, ListCallback listCallback) {
        this.owner = owner;
        this.callback = listCallback;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject folderUrlObject = (JSONObject) response;
        owner.hideLoading();
        try {
            if (owner.progressListener != null)
                owner.progressListener.setLoading(false);

            // A missing "result" or "response" key throws JSONException and lands in the outer
            // catch, which shows no toast.
            if ((folderUrlObject.getInt("result") == 0) || (folderUrlObject.getInt("response") == 0)) {
                String msg = folderUrlObject.getString("msg");
                if (msg == null)
                    msg = owner.context.getString(R.string.server_error);

                Toast.makeText(owner.context, msg, Toast.LENGTH_SHORT).show();
                return;
            }

            try {
                // "data" holds a JSON string; the type token keeps the element type, so Gson
                // builds OppaHistoryData objects.
                ArrayList<OppaHistoryData> listData = owner.gson.fromJson(folderUrlObject.getString("data"), new OppaHistoryListType(this).getType());
                callback.onLoaded(listData);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
