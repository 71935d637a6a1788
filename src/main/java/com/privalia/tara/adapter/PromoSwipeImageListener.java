/*
 * Fades in the secondary thumbnail that PromoPageChangeListener loads each time the carousel moves
 * to another page. A null bitmap is ignored. The 500 ms fade runs only on a URI's first display,
 * as recorded in the shared AppContext.displayedImages collection, so later displays of the same
 * URI appear without animation.
 */
package com.privalia.tara.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.privalia.tara.data.AppContext;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class PromoSwipeImageListener extends SimpleImageLoadingListener {

    final PromoPageChangeListener promoListener;

    PromoSwipeImageListener(PromoPageChangeListener promopagechangelistener) {
        promoListener = promopagechangelistener;
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        super.onLoadingComplete(imageUri, view, bitmap);

        if (bitmap != null) {
            ImageView imageView = (ImageView) view;
            boolean firstDisplay = !AppContext.displayedImages.contains(imageUri);

            if (firstDisplay) {
                FadeInBitmapDisplayer.animate(imageView, 500);
                AppContext.displayedImages.add(imageUri);
            }
        }
    }
}
