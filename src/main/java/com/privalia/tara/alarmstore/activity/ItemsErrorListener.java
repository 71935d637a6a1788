/*
 * Volley error handler for the first item list request. It hides the loading indicator, shows a
 * long server error toast and resets the activity's loading state, without looking at the error.
 */
package com.privalia.tara.alarmstore.activity;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.privalia.honeyside.R;

final class ItemsErrorListener implements Response.ErrorListener {

    final AlarmMyItemActivity activity;

    ItemsErrorListener(AlarmMyItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        activity.hideLoading();
        Toast.makeText(activity, activity.getString(R.string.server_error), Toast.LENGTH_LONG).show();
        activity.resetLoadingState();
    }

}
