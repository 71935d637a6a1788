/*
 * When the time zone request fails, the loading indicator is hidden and an empty JSONObject goes
 * to the normal response listener, so the place is still passed on, just without a time zone.
 */
package com.privalia.tara.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * Without an answer from the time zone service the place is handed on with no time zone.
 */
final class TimeZoneErrorListener implements Response.ErrorListener {
    final GoogleMapActivity activity;

    TimeZoneErrorListener(GoogleMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.hideLoading();
        // Reusing the success path keeps a single route for handing the place back.
        new TimeZoneResponseListener(activity).onResponse(new JSONObject());
    }
}
