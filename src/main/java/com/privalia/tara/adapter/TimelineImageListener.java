/*
 * Fades in a timeline post's main image when the loader finishes, after the adapter has cancelled
 * any earlier load on that view. A null bitmap does nothing. A non-null one animates for 500 ms
 * only if its URI is new to the shared AppContext.displayedImages collection, and the URI is then
 * recorded there.
 */
package com.privalia.tara.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.privalia.tara.data.AppContext;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class TimelineImageListener extends SimpleImageLoadingListener {
    final TimelineAdapter2 timelineAdapter;
    TimelineImageListener(TimelineAdapter2 timelineadapter) {
        timelineAdapter = timelineadapter;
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
