/*
 * Image-loading listener for text-row profile pictures that fades a loaded bitmap in over 500 ms
 * only when its URI is not yet in AppContext.displayedImages, then adds the URI. That collection
 * is shared with MediaFadeListener, so an image already faded by either listener appears at once
 * when recycled rows are bound again.
 */
package com.privalia.tara.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.privalia.tara.data.AppContext;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class ProfileFadeListener extends SimpleImageLoadingListener
{
	final CommunityAdapter adapter;
	
	ProfileFadeListener(CommunityAdapter adapter)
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
