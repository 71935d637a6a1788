/*
 * Drives one promo page's progress bar through an image load and fades the finished image in. A
 * load start resets the bar to 0 and shows it, and cancel, fail and complete each hide it, so the
 * bar is visible only while a load runs. PromoLoadProgressListener fills in the percentage in the
 * meantime. The fade-in runs only when the URI is not yet in AppContext.displayedImages, a
 * collection shared with the other image listeners.
 */
package com.privalia.tara.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.privalia.tara.data.AppContext;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class PromoImageLoadListener extends SimpleImageLoadingListener {

    final ProgressBar progressBar;
    final PromoPagerAdapter pagerAdapter;

    PromoImageLoadListener(PromoPagerAdapter promopageradapter, ProgressBar progressbar) {
        pagerAdapter = promopageradapter;
        progressBar = progressbar;
    }

    @Override
    public final void onLoadingCancelled(String s, View view) {
        super.onLoadingCancelled(s, view);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onLoadingComplete(String s, View view, Bitmap bitmap) {
        super.onLoadingComplete(s, view, bitmap);
        if (bitmap != null) {
            ImageView imageview = (ImageView) view;
            boolean flag = !AppContext.displayedImages.contains(s);
            if (flag) {
                FadeInBitmapDisplayer.animate(imageview, 500);
                AppContext.displayedImages.add(s);
            }
        }
        // Hidden even when the bitmap is null, so a completed load never leaves the bar showing.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onLoadingFailed(String s, View view, FailReason failreason) {
        super.onLoadingFailed(s, view, failreason);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onLoadingStarted(String s, View view) {
        super.onLoadingStarted(s, view);
        progressBar.setProgress(0);
        progressBar.setVisibility(View.VISIBLE);
    }
}
