/*
 * Sets the bottom padding of a row's contents text just before it is drawn, then unregisters
 * itself, so each registration takes effect once.
 */
package com.privalia.tara.adapter;

import android.os.Build;
import android.view.ViewTreeObserver;

import com.privalia.honeyside.R;

final class PaddingPreDrawListener implements ViewTreeObserver.OnPreDrawListener
{
  final TimelineAdapter adapter;
  final TimelineViewHolder holder;

  PaddingPreDrawListener(TimelineAdapter paramTimelineAdapter, TimelineViewHolder paramTimelineViewHolder)
  {
    this.adapter = paramTimelineAdapter;
    this.holder = paramTimelineViewHolder;
  }

  @Override
  public final boolean onPreDraw()
  {
    int i;
    // On API level 16 and above the dp_23 dimension is used, and below it dp_32. getDimension
    // returns pixels as a float, and the cast truncates them to an int.
    if (Build.VERSION.SDK_INT >= 16)
      i = (int)this.adapter.appContext.getResources().getDimension(R.dimen.dp_23);
    else
      i = (int)this.adapter.appContext.getResources().getDimension(R.dimen.dp_32);
    this.holder.contentsText.setPadding(this.holder.contentsText.getPaddingLeft(), this.holder.contentsText.getPaddingTop(), this.holder.contentsText.getPaddingRight(), i);
    this.holder.contentsText.getViewTreeObserver().removeOnPreDrawListener(this);
    // Returning true lets the pending draw go ahead instead of cancelling it.
    return true;
  }
}
