/*
 * Image-load callback for side-menu profile pictures. It fades a loaded bitmap in over 500 ms only
 * the first time its URL appears, and records the URL in AppContext.displayedImages so that later
 * loads of the same URL show at once.
 */
package com.privalia.tara.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.privalia.tara.data.AppContext;

final class ProfileFadeInImageListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
    final SideMenuAdapter adapter;

    ProfileFadeInImageListener(SideMenuAdapter sidemenuadapter) {
        adapter = sidemenuadapter;
    }

    @Override
    public final void onLoadingComplete(String s, View view, Bitmap bitmap) {
        // Cleared when the URL is already recorded; a null bitmap skips the animation and the
        // recording alike.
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
