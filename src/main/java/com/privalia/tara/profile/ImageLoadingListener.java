/*
 * Drives a product row's progress bar and first-time fade-in around an asynchronous image load.
 * Loading start resets the bar to 0 and shows it, and completion, failure and cancellation all
 * hide it. A successful load of a URI not yet in AppContext.displayedImages fades the image in
 * over 500 ms and records the URI, and every completion then redraws the adapter.
 */
package com.privalia.tara.profile;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.privalia.tara.data.AppContext;
import com.nostra13.universalimageloader.core.assist.FailReason;

final class ImageLoadingListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {

    final ProductListAdapter adapter;
    final ProductViewHolder holder;

    ImageLoadingListener(ProductListAdapter adapter, ProductViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        super.onLoadingStarted(imageUri, view);
        holder.progress.setProgress(0);
        holder.progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, view, loadedImage);
        if (loadedImage != null) {
            ImageView imageView = (ImageView) view;
            // displayedImages lives in AppContext, so a URI fades in only on its first display;
            // later binds of the same URI, such as those after notifyDataSetChanged, show the
            // image at once.
            boolean firstDisplay = !AppContext.displayedImages.contains(imageUri);
            if (firstDisplay) {
                com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer.animate(imageView, 500);
                AppContext.displayedImages.add(imageUri);
            }
        }

        holder.progress.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        super.onLoadingFailed(imageUri, view, failReason);
        holder.progress.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        super.onLoadingCancelled(imageUri, view);
        holder.progress.setVisibility(View.GONE);
    }
}
