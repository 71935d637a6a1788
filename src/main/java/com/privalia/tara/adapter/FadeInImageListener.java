/*
 * Image-load callback for the side menu. The first time a URL loads, it fades the bitmap into its
 * ImageView over 500 ms and records the URL in the shared AppContext.displayedImages collection,
 * so later loads of that URL appear without animation.
 */
package com.privalia.tara.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.privalia.tara.data.AppContext;

final class FadeInImageListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
    final SideMenuAdapter adapter;

    FadeInImageListener(SideMenuAdapter sidemenuadapter) {
        adapter = sidemenuadapter;
    }

    @Override
    public final void onLoadingComplete(String s, View view, Bitmap bitmap) {
        // Stays true unless the URL is already recorded; a null bitmap skips both the animation
        // and the recording.
        boolean flag = true;
        super.onLoadingComplete(s, view, bitmap);
        if (bitmap != null) {
            ImageView imageview = (ImageView) view;
            if (AppContext.displayedImages.contains(s)) {
                flag = false;
            }
            if (flag) {
                com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer.animate(imageview, 500);
                AppContext.displayedImages.add(s);
            }
        }
    }
}
