/*
 * Opens the history list screen and passes the current post's timeline sequence as an extra.
 */
package com.privalia.tara.ui;

import android.content.Intent;
import android.view.View;

final class PhotoOppaHistoryClickListener implements View.OnClickListener {
    final PRDetailImageActivity activity;

    PhotoOppaHistoryClickListener(PRDetailImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, OppaHistoryListActivity.class);
        intent.putExtra("timeline_seq", activity.contentData.getTimelineSeq());
        activity.startActivity(intent);
    }
}
