/*
 * Image-loading callback that pairs a load with an optional progress bar. The bar is reset to zero
 * and shown when loading starts, and hidden on completion, failure or cancellation. On a
 * successful load, the same first-display fade runs once per image key, tracked in the shared
 * AppContext.displayedImages set.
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

final class ProgressImageListener3 extends SimpleImageLoadingListener {
    final CommunityAdapter owner;

    /**
     * May be null; every callback checks it before touching it, so a caller without a bar still
     * gets the fade.
     */
    final ProgressBar progressBar;

    ProgressImageListener3(CommunityAdapter communityadapter, ProgressBar progressbar) {
        owner = communityadapter;
        progressBar = progressbar;
    }

    @Override
    public final void onLoadingStarted(String s, View view) {
        super.onLoadingStarted(s, view);
        if (progressBar != null) {
            progressBar.setProgress(0);
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onLoadingComplete(String s, View view, Bitmap bitmap) {
        super.onLoadingComplete(s, view, bitmap);
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (bitmap != null) {
            ImageView imageview = (ImageView) view;
            // A key already in the shared set was shown before, so it skips the 500 ms fade;
            // adding it after animating keeps the fade to one per key for as long as the key stays
            // in the set.
            boolean firstDisplay = !AppContext.displayedImages.contains(s);
            if (firstDisplay) {
                FadeInBitmapDisplayer.animate(imageview, 500);
                AppContext.displayedImages.add(s);
            }
        }
    }

    @Override
    public final void onLoadingFailed(String s, View view, FailReason failreason) {
        super.onLoadingFailed(s, view, failreason);
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onLoadingCancelled(String s, View view) {
        super.onLoadingCancelled(s, view);
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }
}
