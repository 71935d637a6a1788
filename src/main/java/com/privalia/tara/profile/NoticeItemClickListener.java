/*
 * When a notice is tapped, asks the fragment's repository to load that notice by its sequence
 * number. NoticeSelectCallback receives the result and opens the detail screen.
 */
package com.privalia.tara.profile;

import com.privalia.tara.adapter.NoticeSelectListener;
import com.privalia.tara.data.NoticeData;

final class NoticeItemClickListener implements NoticeSelectListener {

    final NoticeListFragment fragment;

    NoticeItemClickListener(NoticeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNoticeSelected(NoticeData notice) {
        // 선택된 공지사항의 상장을 읽어들인다.
        fragment.repository.loadNotice(notice.getNoticeSeq(), new NoticeSelectCallback(fragment));
    }

}
