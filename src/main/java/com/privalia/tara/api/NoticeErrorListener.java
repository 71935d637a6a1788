/*
 * Default failure handler for NoticeApi. It hides the loading indicator and shows the server_error
 * text as a short toast; the VolleyError itself is not inspected.
 */
package com.privalia.tara.api;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.privalia.honeyside.R;

final class NoticeErrorListener implements Response.ErrorListener {
    final NoticeApi api;

    NoticeErrorListener(NoticeApi noticeApi)
    {
        this.api = noticeApi;
    }

    @Override
    public final void onErrorResponse(VolleyError error)
    {
        this.api.hideLoading();
        Toast.makeText(this.api.context, this.api.context.getString(R.string.server_error), Toast.LENGTH_SHORT).show();
    }

}
