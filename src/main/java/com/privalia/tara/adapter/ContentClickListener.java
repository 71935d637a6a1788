/*
 * Click handler for a text row's body that forwards the row's timeline sequence number to the
 * listener held by the adapter, with no checks on the data.
 */
package com.privalia.tara.adapter;

import android.view.View;

import com.privalia.tara.data.TimeLineData;

final class ContentClickListener implements android.view.View.OnClickListener {
    ContentClickListener(TimelineAdapter timelineadapter, TimeLineData timelineData) {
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
