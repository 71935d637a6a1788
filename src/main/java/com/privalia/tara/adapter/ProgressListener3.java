/*
 * Maps the image loader's current and total byte counts onto the row's progress bar as a
 * percentage, and hides the bar when the two counts are equal.
 */
package com.privalia.tara.adapter;

import android.view.View;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

final class ProgressListener3
  implements ImageLoadingProgressListener
{
  final TimelineAdapter adapter;
  final TimelineViewHolder holder;

  ProgressListener3(TimelineAdapter paramTimelineAdapter, TimelineViewHolder paramTimelineViewHolder)
  {
    this.adapter = paramTimelineAdapter;
    this.holder = paramTimelineViewHolder;
  }

  @Override
  public final void onProgressUpdate(String imageUri, View view, int paramInt1, int paramInt2) {
    this.holder.progressBar.setProgress(Math.round(100.0F * paramInt1 / paramInt2));
    // For example, 1000 of 1000 bytes sets the bar to 100 and then hides it.
    if (paramInt2 == paramInt1)
      this.holder.progressBar.setVisibility(View.GONE);
  }
}
