/*
 * Opens a map screen for a timeline item's location. The item's x and y positions and its address
 * go into the intent as extras, with the move type "basic_location".
 */
package com.privalia.tara.adapter;

import android.content.Intent;
import android.view.View;

import com.privalia.tara.data.TimeLineData;
import com.privalia.tara.util.AppPreferences;

final class LocationClickListener implements View.OnClickListener
{
  final TimelineAdapter adapter;
  final TimeLineData item;

  LocationClickListener(TimelineAdapter timelineAdapter, TimeLineData timeLineData) {
    this.adapter = timelineAdapter;
    this.item = timeLineData;
  }

  @Override
  public final void onClick(View paramView) {
    // An x position of exactly 0.0 counts as no location, so the tap is ignored.
    if (this.item.getXpos() != 0.0D) {
      Intent localIntent = AppPreferences.getMapIntent(this.adapter.appContext);
      // If AppPreferences.getMapIntent returns null, the tap also has no effect.
      if (localIntent != null) {
        localIntent.putExtra("move_type", "basic_location");
        localIntent.putExtra("x_pos", this.item.getXpos());
        localIntent.putExtra("y_pos", this.item.getYpos());
        localIntent.putExtra("address", this.item.getAddress());
        this.adapter.activity.startActivity(localIntent);
      }
    }
  }
}
