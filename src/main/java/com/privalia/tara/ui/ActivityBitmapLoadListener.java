/*
 * Puts a bitmap that Universal Image Loader has finished loading into the activity's
 * audioThumbnailView; failed or cancelled loads reach SimpleImageLoadingListener's empty handlers,
 * so the view keeps its previous image.
 */
package com.privalia.tara.ui;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class ActivityBitmapLoadListener extends SimpleImageLoadingListener {
    final TimelineExportMessageActivity activity;

    ActivityBitmapLoadListener(TimelineExportMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        this.activity.audioThumbnailView.setImageBitmap(loadedImage);
    }
}
