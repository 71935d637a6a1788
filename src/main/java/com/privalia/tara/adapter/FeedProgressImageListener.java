/*
 * Keeps a row's progress bar in step with one image load: it is reset to 0 and shown when loading
 * starts, and hidden when the load completes, fails or is cancelled. On completion the image also
 * fades in once per URI, using the displayedImages record shared with the other image listeners
 * here.
 */
package com.privalia.tara.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.privalia.tara.data.AppContext;
import com.nostra13.universalimageloader.core.assist.FailReason;

final class FeedProgressImageListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener
{
  final TimelineAdapter adapter;
  final TimelineViewHolder holder;

  FeedProgressImageListener(TimelineAdapter paramTimelineAdapter, TimelineViewHolder paramTimelineViewHolder)
  {
    this.adapter = paramTimelineAdapter;
    this.holder = paramTimelineViewHolder;
  }

  @Override
  public final void onLoadingStarted(String paramString, View paramView)
  {
    super.onLoadingStarted(paramString, paramView);
    // The reset matters because RecyclerView reuses holders, so the bar may still hold the value
    // from an earlier row's load.
    this.holder.progressBar.setProgress(0);
    this.holder.progressBar.setVisibility(View.VISIBLE);
  }

  @Override
  public final void onLoadingComplete(String paramString, View paramView, Bitmap paramBitmap) {
    super.onLoadingComplete(paramString, paramView, paramBitmap);
    this.holder.progressBar.setVisibility(View.GONE);
    if (paramBitmap != null) {
      // The cast assumes the loader was given an ImageView; any other view type would throw
      // ClassCastException here.
      ImageView localImageView = (ImageView)paramView;
      boolean bool = AppContext.displayedImages.contains(paramString);
      // Checking before adding means a URI that was already shown appears without animation, for
      // example when the row scrolls back into view.
      if (!bool) {
        com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer.animate(localImageView, 500);
        AppContext.displayedImages.add(paramString);
      }
    }
  }

  @Override
  public final void onLoadingFailed(String paramString, View paramView, FailReason paramFailReason) {
    super.onLoadingFailed(paramString, paramView, paramFailReason);
    this.holder.progressBar.setVisibility(View.GONE);
  }

  @Override
  public final void onLoadingCancelled(String paramString, View paramView) {
    super.onLoadingCancelled(paramString, paramView);
    this.holder.progressBar.setVisibility(View.GONE);
  }
}
