/*
 * Records, in the shared AppContext.displayedImages collection, the URI of each image that
 * finishes loading with a bitmap.
 */
package com.privalia.tara.ui;

import android.graphics.Bitmap;
import android.view.View;

import com.privalia.tara.data.AppContext;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class DisplayedImageTracker extends SimpleImageLoadingListener {
    final ReCommentActivity activity;

    DisplayedImageTracker(ReCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, view, loadedImage);
        // Failed loads report a null bitmap and are not recorded; a URI already present is not
        // added again by this listener.
        if (loadedImage != null && !AppContext.displayedImages.contains(imageUri)) {
            AppContext.displayedImages.add(imageUri);
        }
    }
}
