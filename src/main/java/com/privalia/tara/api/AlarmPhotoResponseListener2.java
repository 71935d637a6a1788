/*
 * Handles the reply to a single-photo request on AlarmStoreApi. It hides the loading state first.
 * A result of 1 makes Gson parse the payload into an AlarmPhoto for the callback. Any other value
 * shows the server's msg as a long toast and stops an active refresh spinner.
 */
package com.privalia.tara.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.alarmstore.model.AlarmPhoto;
import com.privalia.tara.api.callback.Callback;

import org.json.JSONObject;

final class AlarmPhotoResponseListener2 implements Response.Listener<Object> {
    final Callback callback;
    final AlarmStoreApi fragment;

    AlarmPhotoResponseListener2(AlarmStoreApi alarmStoreApi, Callback callback) {
        this.fragment = alarmStoreApi;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object object) {
        // The cast sits outside the try, so a reply that is not a JSONObject throws
        // ClassCastException to Volley instead of showing the error toast.
        JSONObject response = (JSONObject) object;
        this.fragment.hideLoading();
        // Starts true and is cleared when the refresh layout is idle, so setRefreshing(false) runs
        // only while a refresh is on screen.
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
                // The sound field's string is what Gson parses into the AlarmPhoto here.
                this.callback.onResult(this.fragment.gson.fromJson(response.getString("sound"), AlarmPhoto.class));
            }
        } catch (Exception e) {
            // A missing result, msg or sound key makes org.json throw, and so does a Gson parse
            // failure; each of these ends here with the generic server_error toast.
            e.printStackTrace();
            Toast.makeText(this.fragment.context, this.fragment.context.getString(R.string.server_error), Toast.LENGTH_LONG).show();
        }
    }
}
