/*
 * Image-loading listener for image-row profile pictures that fades a loaded bitmap in over 500 ms
 * only when its URI is not yet in AppContext.displayedImages, then records the URI there.
 * ProfileFadeListener reads and writes the same collection, so a URI faded by either one shows
 * without animation on later binds.
 */
package com.privalia.tara.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.privalia.tara.data.AppContext;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class MediaFadeListener extends SimpleImageLoadingListener
{
	final CommunityAdapter adapter;
	
	MediaFadeListener(CommunityAdapter adapter)
	{
		super();
		this.adapter = adapter;
	}
	
	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImages) 
	{
		super.onLoadingComplete(imageUri, view, loadedImages);
		
		if(loadedImages != null)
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
