/*
 * Shows a loaded preview image capped at a maximum height. Taller bitmaps are scaled down with
 * BitmapUtils.scaleToHeight; the rest are shown as loaded.
 */
package com.privalia.tara.ui;

import android.graphics.Bitmap;
import android.view.View;

import com.privalia.tara.util.BitmapUtils;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class ScaledImageLoadListener extends SimpleImageLoadingListener {

    final int maxHeight;
    final PreviewActivity activity;

    ScaledImageLoadListener(PreviewActivity theValue, int theMaxHeight) {
        this.activity = theValue;
        maxHeight = theMaxHeight;
    }

    @Override
    public void onLoadingComplete(String pImageUri, View pView, Bitmap pLoadedBitmap) {
        super.onLoadingComplete(pImageUri, pView, pLoadedBitmap);

        Bitmap bitmap;
        // For example, with maxHeight 1024, a 3000-pixel-tall bitmap is scaled down to 1024. An
        // 800-pixel bitmap is shown unchanged, and so is one exactly 1024 tall, because the test
        // is strictly greater.
        if (pLoadedBitmap.getHeight() > maxHeight) {
            bitmap = BitmapUtils.scaleToHeight(pLoadedBitmap, maxHeight);
        } else {
            bitmap = pLoadedBitmap;
        }
        activity.photoView.setImageBitmap(bitmap);
    }
}
