/*
 * Callback from the notice list. The NoticeData it receives goes into the "notice_data" extra, and
 * the notice detail screen opens on top of the list.
 */
package com.privalia.tara.ui;

import android.content.Intent;

import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.data.NoticeData;

final class NoticeListItemClickListener implements Callback {
    final NoticeListActivity activity;

    NoticeListItemClickListener(NoticeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        NoticeData noticeData = (NoticeData) result;
        Intent intent = new Intent(activity, NoticeDetailActivity.class);
        intent.putExtra("notice_data", noticeData);
        activity.startActivity(intent);
    }
}
