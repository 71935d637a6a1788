package com.privalia.tara.profile;

import android.widget.BaseAdapter;

import com.privalia.tara.api.callback.ListCallback;
import com.privalia.tara.data.WhisperHoneyListData;

import java.util.ArrayList;

/**
 * Later-page result for the admin folder grid, requested by requestMore after it has already
 * advanced page.
 */
final class HoneyListMoreCallback implements ListCallback<WhisperHoneyListData> {
    final WhisperFragment fragment;

    HoneyListMoreCallback(WhisperFragment whisperFragment) {
        this.fragment = whisperFragment;
    }

    @Override
    public final void onLoaded(ArrayList<WhisperHoneyListData> dataArrayList) {
        // If the fragment is no longer attached to an activity, the data is dropped and only
        // loading is cleared.
        if (fragment.getActivity() == null) {
            fragment.loading = false;
        } else if (dataArrayList != null && dataArrayList.size() > 0) {
            // Appends the page to honeyList and asks the grid's adapter to redraw, when an adapter
            // is set.
            fragment.honeyList.addAll(dataArrayList);
            BaseAdapter adapter = (BaseAdapter) fragment.whisperGrid.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else {
            // An empty or null page marks the end, so InfiniteScrollListener stops requesting.
            fragment.noMoreData = true;
        }

    }
}
