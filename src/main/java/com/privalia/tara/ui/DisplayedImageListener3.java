/*
 * Image loader listener that, after the base class's handling, records in the shared
 * AppContext.displayedImages collection each URI whose bitmap finished loading.
 */
package com.privalia.tara.ui;

import android.graphics.Bitmap;
import android.view.View;

import com.privalia.tara.data.AppContext;

final class DisplayedImageListener3 extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
  final TranslationActivity activity;
  DisplayedImageListener3(TranslationActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
    super.onLoadingComplete(imageUri, view, loadedImage);
    // A load with a null bitmap is not recorded, and the contains check keeps a URI from being
    // added twice.
    if(loadedImage != null && !AppContext.displayedImages.contains(imageUri)) {
      AppContext.displayedImages.add(imageUri);
    }

  }
}
