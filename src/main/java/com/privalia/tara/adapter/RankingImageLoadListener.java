/*
 * Plays a 500 ms fade-in on a ranking profile image the first time its URI finishes loading, then
 * adds the URI to AppContext.displayedImages. OppaImageLoadListener shares this collection, so a
 * URI already listed there by either listener appears without animation.
 */
package com.privalia.tara.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.privalia.tara.data.AppContext;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class RankingImageLoadListener extends SimpleImageLoadingListener {
    final RankingAdapter adapter;
    
    RankingImageLoadListener(RankingAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view,
            Bitmap loadedBitmap) {
        // The super call runs first. A null bitmap gets no fade, and the cast relies on the
        // adapter passing an ImageView.
        super.onLoadingComplete(imageUri, view, loadedBitmap);

        if (loadedBitmap != null) {
            ImageView imageView = (ImageView) view;

            boolean firstDisplay = !AppContext.displayedImages
                    .contains(imageUri);
            if (firstDisplay) {
                FadeInBitmapDisplayer.animate(imageView, 500);
                AppContext.displayedImages.add(imageUri);
            }
        }
    }
}
