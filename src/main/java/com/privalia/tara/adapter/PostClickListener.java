/*
 * Click handler for a row's main image area that forwards the timeline sequence number only for
 * image rows, or for position rows with a non-zero x value.
 */
package com.privalia.tara.adapter;

import android.view.View;

import com.privalia.tara.data.TimeLineData;

final class PostClickListener implements android.view.View.OnClickListener {
    PostClickListener(TimelineAdapter timelineadapter, TimeLineData timelineData) {
        super();
        listener = timelineadapter;
        data = timelineData;
    }

    @Override
    public final void onClick(View view) {
    	
    	// A P row whose Xpos is 0 does nothing, and type matching ignores case.
    	if ((data.getTimelineType().equalsIgnoreCase("I")) || (data.getTimelineType().equalsIgnoreCase("P") && (data.getXpos() != 0))) {
    		
    		listener.listener.onIdClick(data.getTimelineSeq());
    		
    	}
    }
    
    final TimelineAdapter listener;
    TimeLineData data;
}
