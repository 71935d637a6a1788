/*
 * Handles the sleep sound list reply for AlarmStoreApi. It hides loading and tells
 * progressListener, when one is set, that loading has ended. A result of 1 makes Gson parse the
 * sleep_sounds array into an ArrayList of SleepSound for the list callback. Any other result shows
 * the server's msg as a long toast and stops an active refresh.
 */
package com.privalia.tara.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.ListCallback;

import java.util.ArrayList;

import org.json.JSONObject;

final class SleepSoundsResponseListener implements Response.Listener<Object> {
    final ListCallback callback;
    final AlarmStoreApi fragment;

    SleepSoundsResponseListener(AlarmStoreApi alarmStoreApi, ListCallback listCallback) {
        this.fragment = alarmStoreApi;
        this.callback = listCallback;
    }

    @Override
    public final void onResponse(Object object) {
        // The cast is outside the try, so a reply of another type throws instead of reaching the
        // error toast.
        JSONObject response = (JSONObject) object;
        this.fragment.hideLoading();
        // Remains true only while the refresh layout is spinning, so an idle layout is not
        // touched.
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
                // SleepSoundListTypeToken gives Gson the element type so that each entry becomes a
                // SleepSound.
                this.callback.onLoaded((ArrayList) this.fragment.gson.fromJson(response.getString("sleep_sounds"), new SleepSoundListTypeToken(this).getType()));
            }
        } catch (Exception e) {
            // A missing key, a bad array or an exception from the callback all show the generic
            // server_error toast after printing.
            e.printStackTrace();
            Toast.makeText(this.fragment.context, this.fragment.context.getString(R.string.server_error), Toast.LENGTH_LONG).show();
        }
    }
}
