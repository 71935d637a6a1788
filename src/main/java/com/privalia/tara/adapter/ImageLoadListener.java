/*
 * Image-loading callback for detail image rows. When the image loader delivers a bitmap, it checks
 * whether the bitmap is taller than maxHeight and, if so, scales it down to that height. It then
 * places the bitmap in the holder's image view. The detail adapter creates one per image bind,
 * passing the parsed image height as maxHeight.
 */
package com.privalia.tara.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.privalia.tara.util.BitmapUtils;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class ImageLoadListener extends SimpleImageLoadingListener {
    final SuggestionDetailAdapter2 adapter;
    final int maxHeight;
    final ImageViewHolder holder;

        ImageLoadListener(SuggestionDetailAdapter2 adapter, int maxHeight, ImageViewHolder holder) {
            super();

            this.adapter = adapter;
            this.maxHeight = maxHeight;
            this.holder = holder;
        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
            super.onLoadingComplete(imageUri, view, bitmap);

            // Example: with maxHeight 800, a 1200 px tall bitmap goes through
            // BitmapUtils.scaleToHeight, while a 600 px tall one is used unchanged.
            Bitmap res = (bitmap.getHeight() > maxHeight) ? BitmapUtils.scaleToHeight(bitmap, maxHeight) : bitmap;

            // The result goes into the holder's own image view, not the view argument.
            holder.image.setImageBitmap(res);
        }
    }
