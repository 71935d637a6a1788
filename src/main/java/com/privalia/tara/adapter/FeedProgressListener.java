/*
 * Turns the image loader's byte progress into a 0–100 value on the row's progress bar, and hides
 * the bar once every byte has arrived.
 */
package com.privalia.tara.adapter;

import android.view.View;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

final class FeedProgressListener
  implements ImageLoadingProgressListener
{
  final TimelineAdapter adapter;
  final TimelineViewHolder holder;

  FeedProgressListener(TimelineAdapter paramTimelineAdapter, TimelineViewHolder paramTimelineViewHolder)
  {
    this.adapter = paramTimelineAdapter;
    this.holder = paramTimelineViewHolder;
  }

  @Override
  public final void onProgressUpdate(String imageUri, View view, int paramInt1, int paramInt2) {
    // Float arithmetic avoids integer truncation: 250 of 1000 bytes gives 25.0, which rounds to
    // 25.
    this.holder.progressBar.setProgress(Math.round(100.0F * paramInt1 / paramInt2));
    if (paramInt2 == paramInt1)
      this.holder.progressBar.setVisibility(View.GONE);
  }
}
