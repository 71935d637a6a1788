/*
 * Post-processor for audio thumbnails that resizes each decoded bitmap to the adapter's
 * screen-wide imageSize, less dp_50 in height.
 */
package com.privalia.tara.adapter;

import android.graphics.Bitmap;

import com.privalia.honeyside.R;

final class ScaleBitmapProcessor implements com.nostra13.universalimageloader.core.process.BitmapProcessor {
    ScaleBitmapProcessor(TimelineAdapter listener) {
        super();
        this.listener = listener;
    }

    @Override
    public final Bitmap process(Bitmap bitmap) {
        int scaledWidth = listener.imageSize;
        int scaledHeight = listener.imageSize;
        int bottomGap =  (int)listener.appContext.getResources().getDimension(R.dimen.dp_50);
        scaledHeight = scaledHeight - bottomGap;
        // With imageSize 1080 and dp_50 at 150 px, this gives 1080 x 930. The aspect ratio is not
        // kept.
        bitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, false);
        return bitmap;
    }
    
    final TimelineAdapter listener;
}
