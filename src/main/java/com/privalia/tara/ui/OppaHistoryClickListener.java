/*
 * Opens OppaHistoryListActivity for this timeline, passing only its seq as "timeline_seq" and
 * waiting for no result.
 */
package com.privalia.tara.ui;

import android.content.Intent;
import android.view.View;

final class OppaHistoryClickListener implements View.OnClickListener {    // 특정 타임라인에 대해 이 작성자를 러브하고 있는 회원들의 리스트
    final BaseDetailActivity activity;
    
    OppaHistoryClickListener(BaseDetailActivity activity) {
        this.activity = activity;
    }
    
    
    public final void onClick(View v) {
        Intent intent = new Intent(activity, OppaHistoryListActivity.class);
        intent.putExtra("timeline_seq", activity.timeline.getTimelineSeq());
        activity.startActivity(intent);
    }
}
