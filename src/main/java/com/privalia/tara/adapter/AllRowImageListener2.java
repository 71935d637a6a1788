/*
 * Image-loading listener attached to the "all" row's fixed picture. Once a bitmap has loaded, it
 * fades the image in over 500 ms, but only the first time that URI is displayed, because every
 * animated URI is recorded in the shared AppContext.displayedImages set.
 */
package com.privalia.tara.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.privalia.tara.data.AppContext;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class AllRowImageListener2 extends SimpleImageLoadingListener {
    final SideMenuAdapter adapter;

    AllRowImageListener2(SideMenuAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, view, loadedImage);
        // A null bitmap skips the fade; the cast below relies on the loader having been given an
        // ImageView.
        if (loadedImage != null) {
            ImageView imageView = (ImageView) view;
            boolean firstDisplay = !AppContext.displayedImages.contains(imageUri);
            if (firstDisplay) {
                FadeInBitmapDisplayer.animate(imageView, 500);
                AppContext.displayedImages.add(imageUri);
            }
        }
    }
}
