/*
 * Passes a tap on a timeline item to the adapter's listener through onTimeLineClick, using the
 * item captured at construction. Without a listener the tap does nothing.
 */
package com.privalia.tara.adapter;

import android.view.View;

import com.privalia.tara.data.TimeLineData;

final class ItemClickListener2 implements View.OnClickListener
{
  final TimelineAdapter adapter;
  final TimeLineData item;

  ItemClickListener2(TimelineAdapter timelineAdapter, TimeLineData timeLineData) {
    this.adapter = timelineAdapter;
    this.item = timeLineData;
  }

  @Override
  public final void onClick(View paramView) {
    if (this.adapter.listener != null)
      this.adapter.listener.onTimeLineClick(this.item);
  }
}
