/*
 * Appends a loaded page of history items to the list screen and clears its loading flag. It then
 * refreshes the adapter, or, when the list is still empty, swaps the list layout for the
 * empty-state layout.
 */
package com.privalia.tara.ui;

import android.view.View;
import android.widget.RelativeLayout;

import com.privalia.honeyside.R;
import com.privalia.tara.api.callback.ListCallback;
import com.privalia.tara.data.LoveUHistoryData;

import java.util.ArrayList;

final class LoveUListLoadCallback implements ListCallback<LoveUHistoryData> {

    final LoveUListActivity activity;

    LoveUListLoadCallback(LoveUListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded(ArrayList<LoveUHistoryData> items) {
        // The offset is set to the size of the page just received, for example 20 for a 20-item
        // page, not to the list's total length.
        activity.offset = items.size();
        activity.historyList.addAll(items);
        activity.updateHistory();

        activity.loading = false;

        RelativeLayout whisperListLayout = (RelativeLayout)activity.findViewById(R.id.whisper_list_layout);
        RelativeLayout whisperNoneLayout = (RelativeLayout)activity.findViewById(R.id.whisper_nothing_layout);
        // An empty first page hides the list and shows the empty-state layout; the adapter is not
        // notified in that case.
        if (activity.historyList == null || activity.historyList.size() <= 0) {
            whisperListLayout.setVisibility(View.GONE);
            whisperNoneLayout.setVisibility(View.VISIBLE);
        } else {
            activity.adapter.notifyDataSetChanged();
        }
    }
}
