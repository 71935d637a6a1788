/*
 * First-page result for the member whisper grid. It rebuilds whisperList, opens a whisper from a
 * pending notification once, switches to mode 0 and starts paging. An empty or null page shows the
 * empty layout instead.
 */
package com.privalia.tara.profile;

import android.view.View;

import com.privalia.tara.api.callback.ListCallback;
import com.privalia.tara.data.WhisperListData;

import java.util.ArrayList;

final class WhisperListCallback implements ListCallback<WhisperListData> {
    final WhisperFragment fragment;

    WhisperListCallback(WhisperFragment whisperFragment) {
        this.fragment = whisperFragment;
    }

    @Override
    public final void onLoaded(ArrayList<WhisperListData> dataArrayList) {
        // A new list replaces the one loadWhispers cleared, and setListMode(0) below builds the
        // adapter over it.
        fragment.whisperList = new ArrayList<>();

        if (dataArrayList != null && dataArrayList.size() > 0) {
            fragment.whisperGrid.setVisibility(View.VISIBLE);
            fragment.nothingLayout.setVisibility(View.GONE);

            for (WhisperListData data : dataArrayList) {
                fragment.whisperList.add(data);
            }

            // The pending seq is opened only after the list is filled, since
            // showWhisperNotification searches whisperList. It is then cleared so later reloads do
            // not open it again.
            if (fragment.whisperSeq != null && fragment.whisperSeq.length() > 0) {
                fragment.showWhisperNotification(fragment.whisperSeq);
                fragment.whisperSeq = null;
            }

            fragment.setListMode(0);
            fragment.loading = false;
            // A new scroll listener replaces any earlier one, and paging starts only after a
            // non-empty first page.
            fragment.whisperGrid.setOnScrollListener(new InfiniteScrollListener(fragment));
        } else {
            fragment.whisperGrid.setVisibility(View.GONE);
            fragment.nothingLayout.setVisibility(View.VISIBLE);
            fragment.noMoreData = true;
        }

    }
}
