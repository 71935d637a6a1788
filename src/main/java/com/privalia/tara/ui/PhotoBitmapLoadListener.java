/*
 * When Universal Image Loader finishes a load, the bitmap is shown in the activity's
 * audioThumbnailView; other loading events keep SimpleImageLoadingListener's empty behaviour and
 * leave the view as it was.
 */
package com.privalia.tara.ui;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class PhotoBitmapLoadListener extends SimpleImageLoadingListener {
    final TimelineExportMessageActivity activity;

    PhotoBitmapLoadListener(TimelineExportMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        this.activity.audioThumbnailView.setImageBitmap(loadedImage);
    }
}
