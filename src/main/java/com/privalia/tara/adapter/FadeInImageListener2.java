/*
 * Load listener for profile pictures. When a bitmap arrives, it fades the target view in over 500
 * ms, but only the first time that URI is seen. Seen URIs are tracked in the shared
 * AppContext.displayedImages set, so recycled rows don't replay it.
 */
package com.privalia.tara.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.privalia.tara.data.AppContext;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class FadeInImageListener2 extends SimpleImageLoadingListener {
    final ReCommentAdapter adapter;

    FadeInImageListener2(ReCommentAdapter reCommentAdapter) {
        adapter = reCommentAdapter;
    }

    @Override
    public final void onLoadingComplete(String s, View view, Bitmap bitmap) {
        super.onLoadingComplete(s, view, bitmap);
        if (bitmap != null) {
            // The view passed back is the one given to displayImage, so the cast holds; a null
            // bitmap skips the fade.
            ImageView imageview = (ImageView) view;
            if (!AppContext.displayedImages.contains(s)) {
                FadeInBitmapDisplayer.animate(imageview, 500);
                AppContext.displayedImages.add(s);
            }
        }
    }


}
