/*
 * Final error handler for HostMemberApi requests. It clears every loading indicator the api may be
 * showing, then reports a generic server error as a short toast.
 */
package com.privalia.tara.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.privalia.honeyside.R;

final class ErrorRefreshListener implements Response.ErrorListener {
    final HostMemberApi api;

    ErrorRefreshListener(HostMemberApi hostMemberApi)
    {
        this.api = hostMemberApi;
    }

    @Override
    public final void onErrorResponse(VolleyError error)
    {
        this.api.hideLoading();
        // progressDialog is optional; when it is set, it is told the operation failed.
        if (this.api.progressDialog != null)
            this.api.progressDialog.onResult(false);
        // The refresh spinner is stopped only when a refresh layout exists and is spinning.
        if ((this.api.refreshLayout != null) && (this.api.refreshLayout.isRefreshing()))
            this.api.refreshLayout.setRefreshing(false);
        Toast.makeText(this.api.context, this.api.context.getString(R.string.server_error), Toast.LENGTH_SHORT).show();
    }

}
