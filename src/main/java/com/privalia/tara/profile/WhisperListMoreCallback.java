/*
 * Later-page result for the member whisper grid, requested by requestMore.
 */
package com.privalia.tara.profile;

import android.widget.BaseAdapter;

import com.privalia.tara.api.callback.ListCallback;
import com.privalia.tara.data.WhisperListData;

import java.util.ArrayList;

final class WhisperListMoreCallback implements ListCallback<WhisperListData> {
    final WhisperFragment fragment;

    WhisperListMoreCallback(WhisperFragment whisperFragment) {
        this.fragment = whisperFragment;
    }

    @Override
    public final void onLoaded(ArrayList<WhisperListData> dataArrayList) {
        if (dataArrayList != null && dataArrayList.size() > 0) {
            // Appends to whisperList and asks the grid's adapter to redraw. The cast assumes
            // setListMode has set an adapter, which happens before the scroll listener that leads
            // here is attached.
            fragment.whisperList.addAll(dataArrayList);
            ((BaseAdapter) fragment.whisperGrid.getAdapter()).notifyDataSetChanged();
        } else {
            // An empty or null page marks the end of paging.
            fragment.noMoreData = true;
        }

    }
}
