/*
 * Screens an AlarmStoreApi reply before passing it on. It hides loading, tells progressListener
 * that loading has ended, and forwards the whole JSONObject to the wrapped Volley listener only
 * when result is 1. Other results show the server's msg and stop an active refresh. Thrown
 * exceptions show the generic server_error toast.
 */
package com.privalia.tara.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;

import org.json.JSONObject;

final class PassThroughResponseListener2 implements Response.Listener<Object> {
    /**
     * Raw listener that receives the response object as-is, so its code must accept a JSONObject.
     */
    final Response.Listener callback;
    final AlarmStoreApi fragment;

    PassThroughResponseListener2(AlarmStoreApi alarmStoreApi, Response.Listener listener) {
        this.fragment = alarmStoreApi;
        this.callback = listener;
    }

    @Override
    public final void onResponse(Object object) {
        JSONObject response = (JSONObject) object;
        this.fragment.hideLoading();
        // Stays true only while the refresh layout is spinning, so only an active refresh is
        // stopped.
        boolean refreshing = true;
        try {
            if (this.fragment.progressListener != null) {
                this.fragment.progressListener.onResult(false);
            }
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
                // This call is inside the try, so an exception thrown by the wrapped listener is
                // also caught below and reported as a server error.
                this.callback.onResponse(response);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this.fragment.context, this.fragment.context.getString(R.string.server_error), Toast.LENGTH_LONG).show();
        }
    }
}
