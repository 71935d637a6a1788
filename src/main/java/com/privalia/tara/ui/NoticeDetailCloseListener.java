/*
 * Click handler for the notice detail screen's close control. Finishing the activity returns to
 * the previous screen.
 */
package com.privalia.tara.ui;

import android.view.View;

final class NoticeDetailCloseListener implements View.OnClickListener {
    final NoticeDetailActivity activity;

    NoticeDetailCloseListener(NoticeDetailActivity noticeDetailActivity) {
        this.activity = noticeDetailActivity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
