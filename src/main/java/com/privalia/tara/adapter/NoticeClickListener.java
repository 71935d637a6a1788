/*
 * Binds one notice to a row click and hands that notice to the adapter's listener. The listener is
 * read at click time, so one set after binding still receives it.
 */
package com.privalia.tara.adapter;

import android.view.View;

import com.privalia.tara.data.NoticeData;

final class NoticeClickListener implements android.view.View.OnClickListener {
    final NoticeListAdapter adapter;
    final NoticeData notice;

    NoticeClickListener(NoticeListAdapter noticelistadapter, NoticeData noticedata) {
        adapter = noticelistadapter;
        notice = noticedata;
    }

    @Override
    public final void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onNoticeSelected(notice);
        }
    }
}
