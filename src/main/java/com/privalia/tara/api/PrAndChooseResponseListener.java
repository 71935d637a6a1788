/*
 * Decodes a reply carrying two objects, pr and choose, into PRData and ChooseData, attaches the
 * choose data to the PRData, and passes the PRData to the callback. Loading is hidden before the
 * try, so it clears even when parsing throws. Any result other than 1 shows the server msg as a
 * long toast, and exceptions show server_error as a short toast.
 */
package com.privalia.tara.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.data.ChooseData;
import com.privalia.tara.data.PRData;

import org.json.JSONObject;

final class PrAndChooseResponseListener implements Response.Listener {

    final TimelineApi host;
    final Callback callback;

    PrAndChooseResponseListener(final TimelineApi host, final Callback callback) {
        this.host = host;
        this.callback = callback;
    }

    @Override
    public void onResponse(final Object response) {
        JSONObject json = (JSONObject) response;
        host.hideLoading();
        try {
            if (json.getInt("result") != 1) {
                Toast.makeText(host.context, json.getString(
                        "msg"), Toast.LENGTH_LONG).show();
            } else {
                ChooseData choose = host.gson.fromJson(json.getString
                        ("choose"),
                        ChooseData.class);
                PRData prData = host.gson.fromJson(json.getString("pr"), PRData
                        .class);
                // The choose object is decoded first so it is already attached when the callback
                // receives prData.
                prData.setChoose(choose);
                callback.onResult(prData);
            }
        } catch (final Exception e) {
            e.printStackTrace();
            Toast.makeText(host.context, R.string.server_error, Toast
                    .LENGTH_SHORT).show();
        }
    }
}
