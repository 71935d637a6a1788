/*
 * Drives a row's progress bar through one image load and, on completion, fades the image in once
 * per URI using the shared AppContext.displayedImages record. Its failure path differs from the
 * other progress image listeners here. For an item whose timeline type equals "P", ignoring case,
 * a failed load puts a bundled map drawable into the main content image and shows the map pin. The
 * item is fixed at construction, so it is the row that was bound when the load began.
 */
package com.privalia.tara.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.privalia.honeyside.R;
import com.privalia.tara.data.AppContext;
import com.privalia.tara.data.TimeLineData;
import com.nostra13.universalimageloader.core.assist.FailReason;

final class MapPinImageListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener
{
  final TimelineAdapter adapter;
  final TimelineViewHolder holder;
  final TimeLineData item;

  MapPinImageListener(TimelineAdapter paramTimelineAdapter, TimelineViewHolder paramTimelineViewHolder, TimeLineData paramTimeLineData)
  {
    this.adapter = paramTimelineAdapter;
    this.holder = paramTimelineViewHolder;
    this.item = paramTimeLineData;
  }

  @Override
  public final void onLoadingStarted(String paramString, View paramView)
  {
    super.onLoadingStarted(paramString, paramView);
    // Resetting to 0 keeps a reused holder from showing the previous load's progress.
    this.holder.progressBar.setProgress(0);
    this.holder.progressBar.setVisibility(View.VISIBLE);
  }

  @Override
  public final void onLoadingComplete(String paramString, View paramView, Bitmap paramBitmap) {
    super.onLoadingComplete(paramString, paramView, paramBitmap);
    this.holder.progressBar.setVisibility(View.GONE);
    if (paramBitmap != null) {
      ImageView localImageView = (ImageView)paramView;
      boolean bool = AppContext.displayedImages.contains(paramString);
      if (!bool) {
        com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer.animate(localImageView, 500);
        AppContext.displayedImages.add(paramString);
      }
    }
  }

  @Override
  public final void onLoadingFailed(String paramString, View paramView, FailReason paramFailReason) {
    super.onLoadingFailed(paramString, paramView, paramFailReason);
    // The bar is hidden on every failure. Beyond that, only a "P" item gets the fallback below;
    // for any other type this method changes nothing else.
    this.holder.progressBar.setVisibility(View.GONE);
    // location posts fall back to the default map image
    if (this.item.getTimelineType().equalsIgnoreCase("P")) {
      this.holder.mainContentImage.setImageResource(R.drawable.ico_timeline_list_map);
      this.holder.mapPinImage.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public final void onLoadingCancelled(String paramString, View paramView) {
    super.onLoadingCancelled(paramString, paramView);
    this.holder.progressBar.setVisibility(View.GONE);
  }
}
