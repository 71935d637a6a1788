/*
 * Reads an integer point value from an AlarmStoreApi reply. When result is 1 it hands the value to
 * the callback, boxed as an Integer. Other results show the server's msg as a long toast and stop
 * an active refresh. progressListener is not notified.
 */
package com.privalia.tara.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.Callback;

import org.json.JSONObject;

final class PointCountResponseListener implements Response.Listener<Object> {
    final Callback callback;
    final AlarmStoreApi fragment;

    PointCountResponseListener(AlarmStoreApi alarmStoreApi, Callback callback) {
        this.fragment = alarmStoreApi;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object object) {
        JSONObject response = (JSONObject) object;
        this.fragment.hideLoading();
        // Cleared when the layout is idle, so setRefreshing(false) is called only for a refresh in
        // progress.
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
                // Example: {"result":1,"point":250} delivers Integer 250, while a reply with no
                // point field makes getInt throw and the catch shows server_error.
                this.callback.onResult(Integer.valueOf(response.getInt("point")));
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this.fragment.context, this.fragment.context.getString(R.string.server_error), Toast.LENGTH_LONG).show();
        }
    }
}
