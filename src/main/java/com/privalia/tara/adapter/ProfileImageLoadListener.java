/*
 * Image-loader listener for translation profile pictures. It fades a loaded bitmap in only the
 * first time its URI is shown, and records that URI in the shared AppContext.displayedImages set
 * so later loads appear without animation.
 */
package com.privalia.tara.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.privalia.tara.data.AppContext;

final class ProfileImageLoadListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
    final TranslationAdapter adapter;

    ProfileImageLoadListener(final TranslationAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onLoadingComplete(final String uri, final View v, final Bitmap bm) {
        super.onLoadingComplete(uri, v, bm);
        // A null bitmap gets no fade. The cast below expects the target view to be an ImageView.
        if (bm != null) {
            final ImageView iv = (ImageView)v;
            final boolean firstDisplay = !AppContext.displayedImages.contains(uri);
            if (firstDisplay) {
                // Fades the image in over 500 ms.
                com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer.animate(iv, 500);
                AppContext.displayedImages.add(uri);
            }
        }
    }
}
