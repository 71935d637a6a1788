/*
 * Reports item.getRegMember() to the adapter's listener through onMemberClick. This happens only
 * while the adapter's isCompact flag is true and a listener is set; otherwise the tap is ignored.
 */
package com.privalia.tara.adapter;

import android.view.View;

import com.privalia.tara.data.TimeLineData;

final class RegMemberClickListener implements View.OnClickListener
{
  final TimelineAdapter adapter;
  final TimeLineData item;

  RegMemberClickListener(TimelineAdapter timelineAdapter, TimeLineData timeLineData) {
    this.adapter = timelineAdapter;
    this.item = timeLineData;
  }

  @Override
  public final void onClick(View paramView) {
    if ((this.adapter.isCompact) && (this.adapter.listener != null))
      this.adapter.listener.onMemberClick(this.item.getRegMember());
  }
}
