/*
 * Image-loading callback used by CommentListAdapter. It fades a loaded image in over 500 ms the
 * first time its URI appears, recording the URI in a set shared across the app.
 */
package com.privalia.tara.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.privalia.tara.data.AppContext;

final class FadeInDisplayListener2 extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
    FadeInDisplayListener2(CommentListAdapter listAdapter) {
        super();
        listener = listAdapter;
    }

    @Override
    public final void onLoadingComplete(String paramString, View paramView, Bitmap paramBitmap) {
    	
        super.onLoadingComplete(paramString, paramView, paramBitmap);

        // Null bitmaps skip the fade and leave the URI unrecorded, so a later successful load can
        // still animate.
        if (paramBitmap == null) return;
        
        ImageView img = (ImageView)paramView;
        
        boolean isDisplayedImage;

        if (!AppContext.displayedImages.contains(paramString)) {
        	isDisplayedImage = true;
        } else {
        	isDisplayedImage = false;
        }

        if (isDisplayedImage) {
        	com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer.animate(img, 500);
            AppContext.displayedImages.add(paramString);
        }
    }
    
    final CommentListAdapter listener;	
}
