/*
 * Image-loader callback that puts the loaded bitmap into the preview's photo view as soon as
 * loading completes, at full size. All other loading events keep the base class's behavior.
 */
package com.privalia.tara.ui;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class PreviewImageLoadListener extends SimpleImageLoadingListener {

    final PreviewActivity activity;

    PreviewImageLoadListener(PreviewActivity theValue) {
        this.activity = theValue;
    }

    @Override
    public void onLoadingComplete(String pImageUri, View pView, Bitmap pLoadedBitmap) {
        activity.photoView.setImageBitmap(pLoadedBitmap);
    }
}
