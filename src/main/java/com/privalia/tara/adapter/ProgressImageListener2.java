/*
 * Shows a row's progress bar from 0 when an image load starts, and hides it when the load
 * completes, fails or is cancelled, so no outcome leaves the bar visible. A successful load with a
 * bitmap also fades in over 500 ms the first time its URI is displayed, tracked in the shared
 * AppContext.displayedImages collection. Unlike MapPinImageListener, a failure does nothing beyond
 * hiding the bar.
 */
package com.privalia.tara.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.privalia.tara.data.AppContext;
import com.nostra13.universalimageloader.core.assist.FailReason;

final class ProgressImageListener2 extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener
{
  final TimelineAdapter adapter;
  final TimelineViewHolder holder;

  ProgressImageListener2(TimelineAdapter paramTimelineAdapter, TimelineViewHolder paramTimelineViewHolder)
  {
    this.adapter = paramTimelineAdapter;
    this.holder = paramTimelineViewHolder;
  }

  @Override
  public final void onLoadingStarted(String paramString, View paramView)
  {
    super.onLoadingStarted(paramString, paramView);
    this.holder.progressBar.setProgress(0);
    this.holder.progressBar.setVisibility(View.VISIBLE);
  }

  @Override
  public final void onLoadingComplete(String paramString, View paramView, Bitmap paramBitmap) {
    super.onLoadingComplete(paramString, paramView, paramBitmap);
    // The bar is hidden before the bitmap check, so a completion with a null bitmap still clears
    // it.
    this.holder.progressBar.setVisibility(View.GONE);
    if (paramBitmap != null) {
      ImageView localImageView = (ImageView)paramView;
      boolean bool = AppContext.displayedImages.contains(paramString);
      if (!bool) {
        com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer.animate(localImageView, 500);
        // Recording the URI after the fade keeps later loads of the same image, in any row, from
        // animating again.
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
