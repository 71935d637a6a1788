/*
 * Receives the photo list reply for AlarmStoreApi. It hides loading, tells the progress listener
 * that loading has ended, and on a result of 1 turns the photos array into an ArrayList of
 * AlarmPhoto for the list callback. Any other result is ignored, and thrown exceptions are only
 * printed, with no toast.
 */
package com.privalia.tara.api;

import java.util.ArrayList;

import org.json.JSONObject;

import com.android.volley.Response;
import com.privalia.tara.api.callback.ListCallback;

final class AlarmPhotosResponseListener implements Response.Listener<Object> {
    final ListCallback callback;
    final AlarmStoreApi fragment;

    AlarmPhotosResponseListener(AlarmStoreApi alarmStoreApi, ListCallback listCallback) {
        this.fragment = alarmStoreApi;
        this.callback = listCallback;
    }

    @Override
    public final void onResponse(Object object) {
        JSONObject response = (JSONObject) object;
        this.fragment.hideLoading();
        try {
            if (this.fragment.progressListener != null) {
                this.fragment.progressListener.onResult(false);
            }
            if (response.getInt("result") == 1) {
                // A fresh AlarmPhotoListTypeToken supplies the element type so that each entry
                // becomes an AlarmPhoto.
                this.callback.onLoaded((ArrayList) this.fragment.gson.fromJson(response.getString("photos"), new AlarmPhotoListTypeToken(this).getType()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
