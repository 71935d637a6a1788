/*
 * Fades in the "all" row's profile image the first time its URI finishes loading, using the
 * app-wide AppContext.displayedImages set to remember URIs already shown.
 */
package com.privalia.tara.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.privalia.tara.data.AppContext;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class AllRowImageListener extends SimpleImageLoadingListener
{
    final MemberListAdapter adapter;

    AllRowImageListener(MemberListAdapter adapter1)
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
			// A URI already in the shared set, such as one shown again in a recycled row, appears
			// without the 500 ms fade; a null bitmap skips this step entirely.
			boolean firstDisplay = !AppContext.displayedImages.contains(imageUri);
			if (firstDisplay)
			{
				FadeInBitmapDisplayer.animate(imageView, 500);
				AppContext.displayedImages.add(imageUri);
			}
		}
		
	}

    
}
