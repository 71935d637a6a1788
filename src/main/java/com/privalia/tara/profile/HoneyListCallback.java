/*
 * First-page result for the admin folder grid, requested by WhisperFragment.loadWhispers.
 */
package com.privalia.tara.profile;

import android.view.View;
import com.privalia.tara.api.callback.ListCallback;
import com.privalia.tara.data.WhisperHoneyListData;

import java.util.ArrayList;

final class HoneyListCallback implements ListCallback<WhisperHoneyListData> {
    final WhisperFragment fragment;

    HoneyListCallback(WhisperFragment whisperFragment) {
        this.fragment = whisperFragment;
    }

    @Override
    public final void onLoaded(ArrayList<WhisperHoneyListData> dataArrayList) {
        // A fresh list replaces the one loadWhispers cleared, and setListMode(2) below builds the
        // adapter over it.
        fragment.honeyList = new ArrayList<>();
        if (dataArrayList != null && dataArrayList.size() > 0) {
            fragment.whisperGrid.setVisibility(View.VISIBLE);
            fragment.nothingLayout.setVisibility(View.GONE);

            for (WhisperHoneyListData data : dataArrayList) {
                fragment.honeyList.add(data);
            }

            // Mode 2 installs a new folder adapter, then loading is cleared. The scroll listener
            // is attached only after a non-empty page, so an empty result never starts paging.
            fragment.setListMode(2);
            fragment.loading = false;
            fragment.whisperGrid.setOnScrollListener(new InfiniteScrollListener(fragment));
        } else {
            fragment.whisperGrid.setVisibility(View.GONE);
            fragment.nothingLayout.setVisibility(View.VISIBLE);
            // An empty or null page shows the empty layout and stops further paging.
            fragment.noMoreData = true;
        }

    }
}
