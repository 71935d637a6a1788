/*
 * Callback that receives the notice whose row the user tapped.
 */
package com.privalia.tara.adapter;

import com.privalia.tara.data.NoticeData;

public interface NoticeSelectListener {

    public abstract void onNoticeSelected(NoticeData noticedata);
}
