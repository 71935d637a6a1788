/*
 * Posted to a row's image view, so it runs later on the UI thread; it makes the image exactly as
 * tall as the screen is wide.
 */
package com.privalia.tara.profile;

final class ImageSizeRunnable implements Runnable {

    final ProductListAdapter adapter;
    final ProductViewHolder holder;

    ImageSizeRunnable(ProductListAdapter adapter, ProductViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.image.setMaxHeight(adapter.screenWidth);
        holder.image.setMinimumHeight(adapter.screenWidth);
    }

}
