/*
 * Opens the image detail screen when a row's second-image strip is tapped, passing the whole row
 * data and starting from image position 1.
 */
package com.privalia.tara.adapter;

import android.content.Intent;
import android.view.View;

import com.privalia.tara.data.TimeLineData;
import com.privalia.tara.ui.TimelineDetailImageActivity;

final class ImageClickListener implements android.view.View.OnClickListener {
    ImageClickListener(TimelineAdapter timelineadapter, TimeLineData timelineData) {
        super();
        listener = timelineadapter;
        data = timelineData;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(listener.appContext, TimelineDetailImageActivity.class);
        intent.putExtra("image_position", 1);
        intent.putExtra("move_type", "move_timeline");
        intent.putExtra("timeline.data", data);
        // FLAG_ACTIVITY_SINGLE_TOP | FLAG_ACTIVITY_CLEAR_TOP
        intent.addFlags(0x24000000);
        // Started through the adapter's activity with request code 1, so that screen's result
        // returns to that activity.
        listener.activity.startActivityForResult(intent, 1);
    }
    
    final TimelineAdapter listener;
    TimeLineData data;
}
