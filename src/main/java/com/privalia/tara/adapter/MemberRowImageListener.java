/*
 * Fades in a member row's profile photo the first time its URI loads, keeping shown URIs in the
 * app-wide AppContext.displayedImages set shared with the other row listeners.
 */
package com.privalia.tara.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.privalia.tara.data.AppContext;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class MemberRowImageListener extends SimpleImageLoadingListener
{
    final MemberListAdapter adapter;

    MemberRowImageListener(MemberListAdapter adapter1)
    {
        super();
        adapter = adapter1;
    }
   
	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
	{
		super.onLoadingComplete(imageUri, view, loadedImage);
		if (loadedImage != null)
		{
			ImageView imageView = (ImageView) view;
			// Null bitmaps and URIs already in the set skip the 500 ms fade, so a reused or
			// rescrolled row shows its photo at once.
			boolean firstDisplay = !AppContext.displayedImages.contains(imageUri);
			if (firstDisplay)
			{
				FadeInBitmapDisplayer.animate(imageView, 500);
				AppContext.displayedImages.add(imageUri);
			}
		}
	}

    
    
}
