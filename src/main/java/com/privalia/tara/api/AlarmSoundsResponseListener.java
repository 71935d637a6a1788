/*
 * Handles the alarm sound list reply for AlarmStoreApi. It hides loading and tells
 * progressListener, when one is set, that loading has ended. A result of 1 makes Gson parse the
 * sounds array into an ArrayList of AlarmSound for the list callback. Any other result shows the
 * server's msg as a long toast and stops an active refresh.
 */
package com.privalia.tara.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.ListCallback;

import java.util.ArrayList;

import org.json.JSONObject;

final class AlarmSoundsResponseListener implements Response.Listener<Object> {
    final AlarmStoreApi fragment;
    final ListCallback callback;

    AlarmSoundsResponseListener(AlarmStoreApi alarmStoreApi, ListCallback listCallback) {
        this.fragment = alarmStoreApi;
        this.callback = listCallback;
    }

    @Override
    public final void onResponse(Object object) {
        // Cast outside the try: a reply that is not a JSONObject throws instead of reaching the
        // catch below.
        JSONObject response = (JSONObject) object;
        this.fragment.hideLoading();
        // Stays true only if the refresh layout is currently refreshing, so an idle layout is left
        // untouched.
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
                // AlarmSoundListTypeToken gives Gson the element type; without it the list
                // elements would not be built as AlarmSound.
                this.callback.onLoaded((ArrayList) this.fragment.gson.fromJson(response.getString("sounds"), new AlarmSoundListTypeToken(this).getType()));
            }
        } catch (Exception e) {
            // A missing key, a bad array or an exception thrown inside the callback all end here
            // and show the generic server_error toast.
            e.printStackTrace();
            Toast.makeText(this.fragment.context, this.fragment.context.getString(R.string.server_error), Toast.LENGTH_LONG).show();
        }
    }
}
