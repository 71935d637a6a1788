/*
 * Fades a timeline image in over 500 ms once its bitmap has loaded, but only the first time its
 * URI is seen. It checks and then records the URI in AppContext.displayedImages, a collection the
 * other image listeners here also use.
 */
package com.privalia.tara.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.privalia.tara.data.AppContext;

final class FeedImageFadeListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener
{
  final TimelineAdapter adapter;

  FeedImageFadeListener(TimelineAdapter timelineAdapter)
  {
    this.adapter = timelineAdapter;
  }

  @Override
  public final void onLoadingComplete(String paramString, View paramView, Bitmap paramBitmap) {
    super.onLoadingComplete(paramString, paramView, paramBitmap);
    // A null bitmap skips both the fade and the recording, so the same URI can still fade in on a
    // later load.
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
