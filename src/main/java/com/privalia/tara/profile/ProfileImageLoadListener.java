package com.privalia.tara.profile;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.privalia.tara.data.AppContext;

/**
 * Image loader callback for the profile header avatar.
 */
final class ProfileImageLoadListener extends com.nostra13.universalimageloader.core.d.c {

    private final RankingFragment fragment;

    ProfileImageLoadListener(RankingFragment rankingfragment) {
        super();
        fragment = rankingfragment;
    }

    @Override
    public final void a(String s, View view, Bitmap bitmap) {
        super.a(s, view, bitmap);
        if (bitmap != null) {
            ImageView imageview = (ImageView) view;
            // Fade in only the first time an image is shown.
            boolean flag = !AppContext.displayedImages.contains(s);
            if (flag) {
                // 500 ms fade-in.
                com.nostra13.universalimageloader.core.b.b_2.a(imageview, 500);
                AppContext.displayedImages.add(s);
            }
        }
    }
}
