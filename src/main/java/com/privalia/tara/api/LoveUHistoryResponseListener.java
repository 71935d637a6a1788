/*
 * Success listener for HistoryApi.fetchLoveUHistory. It turns off the dialog and the caller's
 * loading flag before anything else, so both clear even on a refusal or a parse error. A zero
 * "result" or "response" shows the server's msg as a toast; otherwise "histories" is decoded into
 * a LoveUHistoryData list and passed to onLoaded. Parse failures are printed and swallowed, so the
 * callback then receives nothing.
 */
package com.privalia.tara.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.ListCallback;
import com.privalia.tara.data.LoveUHistoryData;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/*package*/ final class LoveUHistoryResponseListener implements Response.Listener {
    final HistoryApi owner;
    final ListCallback callback;

    LoveUHistoryResponseListener(HistoryApi owner, ListCallback listCallback) {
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

            if (folderUrlObject.getInt("result") == 0 || folderUrlObject.getInt("response") == 0) {
                String msg = folderUrlObject.getString("msg");
                if (msg == null)
                    msg = owner.context.getString(R.string.server_error);

                Toast.makeText(owner.context, msg, Toast.LENGTH_SHORT).show();
                return;
            }

            try {
                // "histories" holds a JSON string; the type token keeps the element type, so Gson
                // builds LoveUHistoryData objects rather than maps.
                ArrayList<LoveUHistoryData> listData = owner.gson.fromJson(folderUrlObject.getString("histories"),new LoveUHistoryListType(this).getType());
                callback.onLoaded(listData);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
