/*
 * Click handler for a row's audio thumbnail that reports the row's sequence number to the
 * adapter's listener field.
 */
package com.privalia.tara.adapter;

import android.view.View;

import com.privalia.tara.data.TimeLineData;

final class AudioClickListener implements android.view.View.OnClickListener {
    AudioClickListener(TimelineAdapter timelineadapter, TimeLineData timelineData) {
        super();
        listener = timelineadapter;
        data = timelineData;
    }

    @Override
    public final void onClick(View view) {
        // Only a null audio URL blocks the callback. An empty string still forwards the click.
        if (data.getAudioUrl() != null) {
            TimelineAdapter timelineadapter = listener;
            timelineadapter.listener.onIdClick(data.getTimelineSeq());
        }
    }
    
    final TimelineAdapter listener;
    TimeLineData data;
}
