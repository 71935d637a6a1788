/*
 * Handles a failed Volley request on the my-item screen: hides the loading indicator, shows a long
 * server-error toast, then resets the activity's loading state.
 */
package com.privalia.tara.alarmstore.activity;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.privalia.honeyside.R;

final class VolleyErrorListener
    implements Response.ErrorListener
{

    final AlarmMyItemActivity activity;

    VolleyErrorListener(AlarmMyItemActivity alarmmyitemactivity)
    {
        super();
        activity = alarmmyitemactivity;
    }

    public final void onErrorResponse(VolleyError volleyerror)
    {
        activity.hideLoading();
        Toast.makeText(activity, activity.getString(R.string.server_error), Toast.LENGTH_LONG).show();
        activity.resetLoadingState();
    }
}
