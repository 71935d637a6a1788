/*
 * List item handler that fetches the member of the tapped history entry by its sequence number. It
 * hands the result to a callback that opens that member's info screen.
 */
package com.privalia.tara.ui;

import android.view.View;
import android.widget.AdapterView;

import com.privalia.tara.data.LoveUHistoryData;

final class LoveUItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final LoveUListActivity activity;

    LoveUItemClickListener(LoveUListActivity activity) {
        this.activity = activity;
    }

    public final void onItemClick(AdapterView<?> parent, View view, int i, long id) {
        activity.accountApi.fetchMember(((LoveUHistoryData)activity.historyList.get(i)).getMember().getMemberSeq(), new MemberOpenCallback(this));
    }
}
