/*
 * Generic failure handler for AlarmStoreApi requests. It clears each progress cue the owner has:
 * it hides the loading indicator, stops a running pull-to-refresh and tells progressListener
 * false. It then shows the server_error toast.
 */
package com.privalia.tara.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.privalia.honeyside.R;

final class CommunityErrorListener implements Response.ErrorListener {
    final AlarmStoreApi owner;

    CommunityErrorListener(AlarmStoreApi owner) {
        this.owner = owner;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        this.owner.hideLoading();
        if (this.owner.refreshLayout != null && this.owner.refreshLayout.isRefreshing()) {
            this.owner.refreshLayout.setRefreshing(false);
        }
        if (this.owner.progressListener != null) {
            this.owner.progressListener.onResult(false);
        }
        Toast.makeText(this.owner.context, owner.context.getString(R.string.server_error), Toast.LENGTH_SHORT).show();
    }
}
