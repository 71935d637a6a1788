/*
 * On a tap, sends the item's getTimelineSeq() value to the adapter's listener as onDeleteClick.
 * The value is read at tap time, not at construction, and with no listener set the tap is dropped.
 */
package com.privalia.tara.adapter;

import android.view.View;

import com.privalia.tara.data.TimeLineData;

final class TimelineSeqClickListener implements View.OnClickListener
{
  final TimelineAdapter adapter;
  final TimeLineData item;

  TimelineSeqClickListener(TimelineAdapter timelineAdapter, TimeLineData timeLineData) {
    this.adapter = timelineAdapter;
    this.item = timeLineData;
  }

  @Override
  public final void onClick(View paramView) {
    if (this.adapter.listener != null)
      this.adapter.listener.onDeleteClick(this.item.getTimelineSeq());
  }
}
