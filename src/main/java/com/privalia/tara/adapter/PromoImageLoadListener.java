package com.privalia.tara.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.privalia.tara.data.AppContext;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.b.b_2;
import com.nostra13.universalimageloader.core.d.c;

/**
 * Shows the page spinner while a promotion image loads and hides it on finish, failure or cancel.
 */
final class PromoImageLoadListener extends c {

    final ProgressBar progressBar;
    final PromoPagerAdapter pagerAdapter;

    PromoImageLoadListener(PromoPagerAdapter promopageradapter, ProgressBar progressbar) {
        pagerAdapter = promopageradapter;
        progressBar = progressbar;
    }

    @Override
    public final void b(String s, View view) {
        super.b(s, view);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void a(String s, View view, Bitmap bitmap) {
        super.a(s, view, bitmap);
        if (bitmap != null) {
            ImageView imageview = (ImageView) view;
            boolean flag = !AppContext.displayedImages.contains(s);
            if (flag) {
                b_2.a(imageview, 500);
                AppContext.displayedImages.add(s);
            }
        }
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void a(String s, View view, FailReason failreason) {
        super.a(s, view, failreason);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void a(String s, View view) {
        super.a(s, view);
        progressBar.setProgress(0);
        progressBar.setVisibility(View.VISIBLE);
    }
}
