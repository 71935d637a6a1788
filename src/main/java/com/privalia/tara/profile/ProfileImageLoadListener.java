/*
 * Universal Image Loader callback for the ranking header photo. After the parent handler runs, a
 * non-null bitmap is faded in over 500 ms only if its URI is not yet in the shared
 * AppContext.displayedImages. The URI is then added to that set, so any later load of the same URI
 * that uses the set appears without animation.
 */
package com.privalia.tara.profile;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.privalia.tara.data.AppContext;

final class ProfileImageLoadListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {

    private final RankingFragment fragment;

    ProfileImageLoadListener(RankingFragment rankingfragment) {
        super();
        fragment = rankingfragment;
    }

    @Override
    public final void onLoadingComplete(String s, View view, Bitmap bitmap) {
        super.onLoadingComplete(s, view, bitmap);
        // With a null bitmap nothing is animated or recorded.
        if (bitmap != null) {
            ImageView imageview = (ImageView) view;
            // Fade in only the first time an image is shown.
            boolean flag = !AppContext.displayedImages.contains(s);
            if (flag) {
                com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer.animate(imageview, 500);
                AppContext.displayedImages.add(s);
            }
        }
    }
}
