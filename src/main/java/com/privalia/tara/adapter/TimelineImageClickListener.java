package com.privalia.tara.adapter;

import android.view.View;

import com.privalia.tara.data.TimeLineData;

/**
 * Only "I" posts, or "P" posts with a nonzero x position, report a tap. Other types ignore it.
 */
final class TimelineImageClickListener implements android.view.View.OnClickListener {
    final TimelineAdapter2 timelineAdapter;
    final TimeLineData data;

    TimelineImageClickListener(TimelineAdapter2 timelineadapter, TimeLineData timelinedata) {
        timelineAdapter = timelineadapter;
        data = timelinedata;
    }

    public final void onClick(View view) {
        if (data.getTimelineType().equalsIgnoreCase("I") || (data.getTimelineType().equalsIgnoreCase("P") && data.getXpos() != 0))
            timelineAdapter.listener.onIdClick(data.getTimelineSeq());
    }
}
