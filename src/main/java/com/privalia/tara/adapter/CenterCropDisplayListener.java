/*
 * Image-loading callback for a row's second-image thumbnail. On success it fades the image in the
 * first time its URI is seen anywhere in the app, then switches the view to centre crop.
 */
package com.privalia.tara.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.privalia.tara.data.AppContext;

final class CenterCropDisplayListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
    CenterCropDisplayListener(TimelineAdapter paramActivity) {
        super();
        listener = paramActivity;
    }

    @Override
    public final void onLoadingComplete(String paramString, View paramView, Bitmap paramBitmap) {
        super.onLoadingComplete(paramString, paramView, paramBitmap);

        // A failed or empty load leaves both the view and the shared set untouched.
        if (paramBitmap == null) return;
        
        ImageView img = (ImageView)paramView;

        boolean isDisplayedImage;

        // AppContext.displayedImages is shared across listeners, so a URI already animated
        // elsewhere shows without the 500 ms fade.
        if (!AppContext.displayedImages.contains(paramString)) {
        	isDisplayedImage = true;
        } else {
        	isDisplayedImage = false;
        }

        if (isDisplayedImage) {
        	com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer.animate(img, 500);
            AppContext.displayedImages.add(paramString);
        }

        img.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }
    
    final TimelineAdapter listener;
}
