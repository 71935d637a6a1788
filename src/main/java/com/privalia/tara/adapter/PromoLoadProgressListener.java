/*
 * Turns a download's byte counts into a 0 to 100 percentage for a promo page's progress bar, and
 * hides the bar once the two counts are equal.
 */
package com.privalia.tara.adapter;

import android.view.View;
import android.widget.ProgressBar;

final class PromoLoadProgressListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener {

    final ProgressBar progressBar;
    final PromoPagerAdapter pagerAdapter;

    PromoLoadProgressListener(PromoPagerAdapter promopageradapter, ProgressBar progressbar) {
        pagerAdapter = promopageradapter;
        progressBar = progressbar;
    }

    @Override
    public final void onProgressUpdate(String imageUri, View view, int current, int total) {
        // Float arithmetic avoids integer truncation: 512 of 2048 gives 25.
        progressBar.setProgress((int)Math.round((100F * (float)current) / (float)total));
        if (total == current)
            progressBar.setVisibility(View.GONE);
    }
}
