/*
 * Fades a loaded image in over 500 ms only the first time its URI is displayed anywhere in the
 * app. The URI is then recorded in the shared AppContext.displayedImages collection, so later
 * loads of the same image, such as when a row is recycled, appear at once.
 */
package com.privalia.tara.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.privalia.tara.data.AppContext;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class FadeInDisplayListener extends SimpleImageLoadingListener
{
	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
	{
		super.onLoadingComplete(imageUri, view, loadedImage);
		if (loadedImage != null)
		{
			ImageView imageView = (ImageView)view;
			boolean firstDisplay = !AppContext.displayedImages.contains(imageUri);
			if (firstDisplay)
			{
				FadeInBitmapDisplayer.animate(imageView, 500);
				AppContext.displayedImages.add(imageUri);
			}
		}
	}
}
