/*
 * Forwards a tap on a timeline item to the adapter's listener as onTimeLineClick, using the item
 * bound at creation. The tap is dropped when no listener is set.
 */
package com.privalia.tara.adapter;

import android.view.View;

import com.privalia.tara.data.TimeLineData;

final class ContentClickListener2 implements View.OnClickListener
{
  final TimelineAdapter adapter;
  final TimeLineData item;

  ContentClickListener2(TimelineAdapter timelineAdapter, TimeLineData timeLineData) {
    this.adapter = timelineAdapter;
    this.item = timeLineData;
  }

  @Override
  public final void onClick(View paramView) {
    if (this.adapter.listener != null)
      this.adapter.listener.onTimeLineClick(this.item);
  }
}
