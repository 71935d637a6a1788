package com.privalia.tara.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.privalia.tara.data.AppContext;
import com.nostra13.universalimageloader.core.b.b_2;
import com.nostra13.universalimageloader.core.d.c;

/**
 * Fades a profile image in only the first time its URL is shown in the app.
 */
final class FadeInImageListener2 extends c {
    final ReCommentAdapter adapter;

    FadeInImageListener2(ReCommentAdapter reCommentAdapter) {
        adapter = reCommentAdapter;
    }

    @Override
    public final void a(String s, View view, Bitmap bitmap) {
        super.a(s, view, bitmap);
        if (bitmap != null) {
            ImageView imageview = (ImageView) view;
            // The shared displayedImages set stops recycled rows from fading the same image again.
            if (!AppContext.displayedImages.contains(s)) {
                b_2.a(imageview, 500);
                AppContext.displayedImages.add(s);
            }
        }
    }


}
