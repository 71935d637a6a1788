/*
 * Receives one loaded page of history entries. It appends the page to the activity's list and
 * records the page's size for the scroll listener's paging check. If the combined list has
 * entries, the header and adapter are refreshed; if it is still empty, the list layout is hidden
 * and the nothing-to-show layout appears.
 */
package com.privalia.tara.ui;

import android.view.View;
import android.widget.RelativeLayout;

import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.ListCallback;
import com.privalia.tara.data.OppaHistoryData;

import java.util.ArrayList;

final class OppaHistoryLoadCallback implements ListCallback<OppaHistoryData> {
    final OppaHistoryListActivity activity;

    OppaHistoryLoadCallback(OppaHistoryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded(ArrayList<OppaHistoryData> list) {
        // The flag is cleared first, so the scroll listener may request the next page.
        activity.isLoading = false;
        activity.historyList.addAll(list);
        activity.lastPageSize = list.size();
        // This checks the combined list, not this page, so an empty later page still leaves
        // earlier entries on screen.
        if (activity.historyList.size() > 0) {
            OppaHistoryListActivity.updateListHeader(activity);
            activity.adapter.notifyDataSetChanged();
        } else {
            RelativeLayout layoutList = (RelativeLayout) activity.findViewById(R.id.whisper_list_layout);
            RelativeLayout layoutNothing = (RelativeLayout) activity.findViewById(R.id.whisper_nothing_layout);
            layoutList.setVisibility(View.GONE);
            layoutNothing.setVisibility(View.VISIBLE);
        }
    }
}
