/*
 * Click handler for a video preview image that forwards the row's timeline sequence number to the
 * adapter's listener without checking the data.
 */
package com.privalia.tara.adapter;

import android.view.View;

import com.privalia.tara.data.TimeLineData;

final class InteractionClickListener implements android.view.View.OnClickListener {
    InteractionClickListener(TimelineAdapter timelineadapter, TimeLineData timelineData) {
        super();
        listener = timelineadapter;
        data = timelineData;
    }

    @Override
    public final void onClick(View view) {
    	listener.listener.onIdClick(data.getTimelineSeq());
    }
    
    final TimelineAdapter listener;
    TimeLineData data;
}
