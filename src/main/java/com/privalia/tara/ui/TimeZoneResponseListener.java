/*
 * Handles the time zone lookup response for the selected map location. A status of OK stores the
 * returned zone id. After that, my_location mode saves the location, and write_location mode
 * returns the coordinates, address, country code and zone id to the caller and closes.
 */
package com.privalia.tara.ui;

import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

final class TimeZoneResponseListener implements com.android.volley.Response.Listener {
    final GoogleMapActivity activity;

    TimeZoneResponseListener(GoogleMapActivity activity) {
        this.activity = activity;
    }

    public final void onResponse(Object result) {
        JSONObject response = (JSONObject) result;
        // A null response ends here without saving or returning anything.
        if (response == null) {
            return;
        }
        try {
            if (response.getString("status").equals("OK")) {
                activity.timeZoneId = response.getString("timeZoneId");
            }
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        // This runs even when the status is not OK or parsing failed, so timeZoneId keeps whatever
        // value it held before.
        if (activity.locationMode.equals("my_location")) {
            activity.saveMyLocation();
            return;
        }
        if (activity.locationMode.equals("write_location")) {
            activity.hideLoading();
            Intent intent = new Intent();
            intent.putExtra("lat", activity.latitude);
            intent.putExtra("lon", activity.longitude);
            intent.putExtra("address", activity.address);
            intent.putExtra("country_code", activity.countryCode);
            intent.putExtra("timezone", activity.timeZoneId);
            activity.setResult(-1, intent);
            activity.finish();
            return;
        }
    }
}
