/*
 * Image-loading listener for the main host's picture in the profile header. After a successful
 * load it fades the picture in over 500 ms, but only for a URI that is not yet in the shared
 * AppContext.displayedImages set.
 */
package com.privalia.tara.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.privalia.tara.data.AppContext;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class HostImageListener extends SimpleImageLoadingListener {
    final SideMenuAdapter adapter;

    HostImageListener(SideMenuAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, view, loadedImage);
        if (loadedImage != null) {
            ImageView imageView = (ImageView) view;
            // Checking before adding means a URI fades in once while the set holds it; a later
            // bind of the same picture, for example after scrolling back, shows it at once.
            boolean firstDisplay = !AppContext.displayedImages.contains(imageUri);
            if (firstDisplay) {
                FadeInBitmapDisplayer.animate(imageView, 500);
                AppContext.displayedImages.add(imageUri);
            }
        }
    }
}
