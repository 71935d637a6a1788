/*
 * Fades a loaded image in over 500 ms the first time its URI is displayed. Each faded URI goes
 * into AppContext.displayedImages, the collection shared by the other image listeners, so later
 * loads of that URI show without animation.
 */
package com.privalia.tara.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.privalia.tara.data.AppContext;

final class ImageFadeListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener
{
  final TimelineAdapter adapter;

  ImageFadeListener(TimelineAdapter timelineAdapter)
  {
    this.adapter = timelineAdapter;
  }

  @Override
  public final void onLoadingComplete(String paramString, View paramView, Bitmap paramBitmap) {
    super.onLoadingComplete(paramString, paramView, paramBitmap);
    // Nothing is recorded for a null bitmap, so a failed load does not block a later fade.
    if (paramBitmap != null) {
      ImageView localImageView = (ImageView)paramView;
      boolean bool = AppContext.displayedImages.contains(paramString);
      // animate only the first time this image is shown
      if (!bool) {
        com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer.animate(localImageView, 500);
        AppContext.displayedImages.add(paramString);
      }
    }
  }
}
