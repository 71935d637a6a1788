/*
 * Reports the post's timeline sequence number to the adapter's listener whenever its text is
 * tapped; unlike the image click listener, it checks no type.
 */
package com.privalia.tara.adapter;

import android.view.View;

import com.privalia.tara.data.TimeLineData;

final class TimelineTextClickListener implements android.view.View.OnClickListener {
    final TimelineAdapter2 timelineAdapter;
    final TimeLineData data;

    TimelineTextClickListener(TimelineAdapter2 timelineadapter, TimeLineData timelinedata) {
        timelineAdapter = timelineadapter;
        data = timelinedata;
    }

    public final void onClick(View view) {
        timelineAdapter.listener.onIdClick(data.getTimelineSeq());
    }
}
