package com.privalia.tara.profile;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.privalia.honeyside.R;

/**
 * On failure, stops the progress indicators and shows a server error toast. A failed next-page
 * load steps the page back and clears the loadingMore flag.
 */
final class NoticeErrorListener implements Response.ErrorListener {

    final NoticeListFragment fragment;

    NoticeErrorListener(NoticeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError e) {
        if (fragment.loadingMore) {
            fragment.page--;
            fragment.loadingMore = false;
        }
        // Skips all of this when detached, since getString and Toast need the activity.
        if (fragment.getActivity() == null) {
            return;
        }
        if (fragment.listener != null) {
            fragment.listener.showProgress(false);
        }
        if (fragment.refreshLayout != null && fragment.refreshLayout.isRefreshing()) {
            fragment.refreshLayout.setRefreshing(false);
        }

        Toast.makeText(fragment.getActivity(), fragment.getString(R.string.server_error), Toast.LENGTH_LONG).show();
    }
}
