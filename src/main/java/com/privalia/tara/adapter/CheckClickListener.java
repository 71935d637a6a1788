/*
 * Handles a tap on a row's toggle. It sends the opposite of the item's current isChooseOppa value,
 * with the row position fixed when the listener was made, to the adapter's listener, and does
 * nothing when no listener is set.
 */
package com.privalia.tara.adapter;

import android.view.View;

import com.privalia.honeyside.R;
import com.privalia.tara.config.SoundPlayer;
import com.privalia.tara.data.TimeLineData;

final class CheckClickListener implements View.OnClickListener
{
  final TimelineAdapter adapter;
  final TimeLineData item;
  final int position;

  CheckClickListener(TimelineAdapter timelineAdapter, TimeLineData timeLineData, int paramInt) {
    this.adapter = timelineAdapter;
    this.item = timeLineData;
    this.position = paramInt;
  }

  @Override
  public final void onClick(View paramView) {
    if (this.adapter.listener != null) {
      // The sound plays only when the toggle is turning on, that is, while isChooseOppa is still
      // false.
      if (!this.item.isChooseOppa())
        SoundPlayer.play(this.adapter.appContext, R.raw.honey_emoticon_holic);
      this.adapter.listener.onLoveuToggle(this.position, !this.item.isChooseOppa());
    }
  }
}
