/*
 * Image-loading callback for the community list. When a load finishes with a bitmap, it fades the
 * image in over 500 ms, but only the first time that image key is shown. It records the key in the
 * app-wide AppContext.displayedImages set, so later rebinds of the same key appear without
 * animation. Center-crop scaling is applied on every successful load.
 */
package com.privalia.tara.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.privalia.tara.data.AppContext;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class FadeInImageListener3 extends SimpleImageLoadingListener {
    final CommunityAdapter owner;

    FadeInImageListener3(CommunityAdapter communityadapter) {
        owner = communityadapter;
    }

    @Override
    public final void onLoadingComplete(String s, View view, Bitmap bitmap) {
        super.onLoadingComplete(s, view, bitmap);
        if (bitmap != null) {
            ImageView imageview = (ImageView) view;
            boolean firstDisplay = !AppContext.displayedImages.contains(s);
            if (firstDisplay) {
                FadeInBitmapDisplayer.animate(imageview, 500);
                AppContext.displayedImages.add(s);
            }
            imageview.setScaleType(android.widget.ImageView.ScaleType.CENTER_CROP);
        }
    }
}
