/*
 * Turns download progress of a row's image into a 0 to 100 value on that row's progress bar, and
 * hides the bar once all bytes have arrived.
 */
package com.privalia.tara.profile;

import android.view.View;

final class ImageProgressListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener {
    final ProductListAdapter adapter;
    final ProductViewHolder holder;

    ImageProgressListener(ProductListAdapter adapter, ProductViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onProgressUpdate(String imageUri, View view, int current, int total) {
        // Float division, then rounding; for example 1 of 3 gives 33.33, shown as 33.
        final int percent = Math.round(100.0f * current / total);
        holder.progress.setProgress(percent);

        if (total == current) {
            holder.progress.setVisibility(View.GONE);
        }
    }

}
