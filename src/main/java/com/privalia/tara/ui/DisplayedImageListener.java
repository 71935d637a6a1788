/*
 * Image-loader listener for the album list that records each loaded image URI in the shared
 * AppContext.displayedImages collection and switches the target view to center-crop scaling.
 */
package com.privalia.tara.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.privalia.tara.data.AppContext;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * 이미지 로딩 시 처리 Listener
 * 
 */
final class DisplayedImageListener extends SimpleImageLoadingListener {

    final AlbumListAdapter adapter;

    DisplayedImageListener(AlbumListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, view, loadedImage);

        // A null bitmap means nothing was drawn, so neither the shared collection nor the scale
        // type changes.
        if (loadedImage != null) {
            ImageView imageView = (ImageView) view;
            // Checking contains first keeps the same URI from being added twice, so it is recorded
            // only on its first successful load.
            boolean firstDisplay = !AppContext.displayedImages.contains(imageUri); // 최초
                                                                                   // 노출
                                                                                   // 이미지
            if (firstDisplay) {
                AppContext.displayedImages.add(imageUri);
            }
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
    }
}
