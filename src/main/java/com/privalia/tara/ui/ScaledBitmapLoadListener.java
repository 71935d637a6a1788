/*
 * Shows a loaded image in the comment's contents image view, first scaling it with
 * BitmapUtils.scaleToHeight when it is taller than the maxHeight given at construction.
 */
package com.privalia.tara.ui;

import android.graphics.Bitmap;
import android.view.View;

import com.privalia.tara.util.BitmapUtils;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class ScaledBitmapLoadListener extends SimpleImageLoadingListener {
    final ReCommentActivity activity;
    final int maxHeight;

    ScaledBitmapLoadListener(ReCommentActivity activity, int maxHeight) {
        this.activity = activity;
        this.maxHeight = maxHeight;
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, view, loadedImage);
        if (loadedImage != null) {
            Bitmap scaledBitmap = loadedImage;
            int height = loadedImage.getHeight();
            int maxHeight = this.maxHeight;
            // Only taller images are scaled: with maxHeight 800, a 1200-high bitmap is scaled to
            // 800, while a 600-high one is shown as loaded. A null bitmap leaves the view
            // unchanged.
            if (height > maxHeight) {
                scaledBitmap = BitmapUtils.scaleToHeight(loadedImage, maxHeight);
            }
            activity.contentsImage.setImageBitmap(scaledBitmap);
        }
    }
}
