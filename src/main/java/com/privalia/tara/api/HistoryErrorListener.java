/*
 * Final error path for HistoryApi requests: clears the dialog, the caller's loading flag and any
 * running refresh, then shows a short server-error toast.
 */
package com.privalia.tara.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.privalia.honeyside.R;

/*package*/ final class HistoryErrorListener implements Response.ErrorListener {
    final HistoryApi owner;

    HistoryErrorListener(HistoryApi owner) {
        this.owner = owner;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        owner.hideLoading();

        if (owner.progressListener != null)
            owner.progressListener.setLoading(false);

        // The refresh layout may be absent, and it is only touched while it is refreshing.
        if (owner.refreshLayout != null && owner.refreshLayout.isRefreshing())
            owner.refreshLayout.setRefreshing(false);

        Toast.makeText(owner.context, owner.context.getString(R.string.server_error), Toast.LENGTH_SHORT).show();
    }
}
