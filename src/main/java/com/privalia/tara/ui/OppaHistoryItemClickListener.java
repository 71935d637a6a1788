/*
 * Tapping a history row fetches that row's member by seq. OppaHistoryMemberCallback then opens the
 * member info screen.
 */
package com.privalia.tara.ui;

import android.view.View;
import android.widget.AdapterView;

import com.privalia.tara.data.OppaHistoryData;

final class OppaHistoryItemClickListener implements AdapterView.OnItemClickListener{
    final OppaHistoryListActivity activity;

    OppaHistoryItemClickListener(OppaHistoryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // position indexes historyList directly, so historyList must stay in the same order as the
        // adapter's rows.
        OppaHistoryData oppaHistoryData = (OppaHistoryData) activity.historyList.get(position);
        activity.memberApi.fetchMember(oppaHistoryData.getMemberSeq(), new OppaHistoryMemberCallback(this));
    }
}
