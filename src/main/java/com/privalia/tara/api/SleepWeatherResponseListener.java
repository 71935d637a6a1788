/*
 * Turns a weather reply into one line of text for the callback, using the sleep_weather_format
 * resource filled with temp_min, temp_max and desc in that order. It hides loading and notifies
 * progressListener first. No result code is checked, and a missing weather object or field only
 * prints a stack trace, so the callback is not called.
 */
package com.privalia.tara.api;

import android.content.Context;

import com.android.volley.Response;
import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.Callback;

import org.json.JSONObject;

final class SleepWeatherResponseListener implements Response.Listener<Object> {
    final Callback callback;
    final Context context;
    final AlarmStoreApi fragment;

    SleepWeatherResponseListener(AlarmStoreApi alarmStoreApi, Context context, Callback callback) {
        this.fragment = alarmStoreApi;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object object) {
        JSONObject response = (JSONObject) object;
        this.fragment.hideLoading();
        try {
            if (this.fragment.progressListener != null) {
                this.fragment.progressListener.onResult(false);
            }
            // Example: a temp_min of 278.15 and a temp_max of 288.15 are formatted as 5.0 and
            // 15.0, because 273.15 is subtracted from each.
            JSONObject weather = (JSONObject) response.get("weather");
            // Temperatures arrive in Kelvin
            this.callback.onResult(String.format(this.context.getString(R.string.sleep_weather_format), new Object[]{Double.valueOf(weather.getDouble("temp_min") - 273.15d), Double.valueOf(weather.getDouble("temp_max") - 273.15d), weather.getString("desc")}));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
