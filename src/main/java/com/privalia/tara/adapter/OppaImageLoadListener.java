/*
 * Fades a profile image in over 500 ms the first time its URI finishes loading. It then adds the
 * URI to AppContext.displayedImages, which RankingImageLoadListener also uses, so later loads of a
 * URI already listed appear without animation.
 */
package com.privalia.tara.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.privalia.tara.data.AppContext;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class OppaImageLoadListener extends SimpleImageLoadingListener {
    final OppaHistoryAdapter adapter;

    OppaImageLoadListener(OppaHistoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap loadedBitmap) {
        super.onLoadingComplete(imageUri, view, loadedBitmap);

        // A null bitmap gets no fade. The cast relies on the adapter passing an ImageView to
        // displayImage.
        if (loadedBitmap != null) {
            ImageView imageView = (ImageView) view;

            boolean firstDisplay = !AppContext.displayedImages.contains(imageUri);
            if (firstDisplay) {
                FadeInBitmapDisplayer.animate(imageView, 500);
                AppContext.displayedImages.add(imageUri);
            }
        }
    }
}
