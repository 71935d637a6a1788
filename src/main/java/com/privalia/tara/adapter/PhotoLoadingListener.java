/*
 * Drives one pager page's photo load: the page's spinner is shown when loading starts and hidden
 * on completion, failure or cancellation, but only when the adapter's showProgress flag is set. On
 * completion a first-time URI fades in, and with the adapter's animate flag the photo view is
 * hidden and shown again 100 ms later by ShowPhotoRunnable.
 */
package com.privalia.tara.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.privalia.tara.data.AppContext;
import com.privalia.tara.view.FitFillPhotoView;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class PhotoLoadingListener extends SimpleImageLoadingListener
{
    final PhotoPagerAdapter adapter;
    final ProgressBar progressBar;
    /**
     * The same view the loader draws into, since PhotoPagerAdapter passes it both as the display
     * target and here.
     */
    final FitFillPhotoView photoView;

    PhotoLoadingListener(PhotoPagerAdapter photopageradapter, ProgressBar progressbar, FitFillPhotoView fitfillphotoview )
    {
        super();
        adapter = photopageradapter;
        progressBar = progressbar;
        photoView = fitfillphotoview;
    }

	@Override
	public void onLoadingStarted(String imageUri, View view)
	{
        super.onLoadingStarted(imageUri, view);
        if( adapter.showProgress )
			progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
	{
		super.onLoadingComplete(imageUri, view, loadedImage);
		
		if( adapter.showProgress )
			progressBar.setVisibility(View.GONE);
		
		if (loadedImage != null)
		{
			ImageView imageView = (ImageView) view;
			boolean firstDisplay = !AppContext.displayedImages.contains(imageUri);
			if (firstDisplay)
			{
				FadeInBitmapDisplayer.animate(imageView, 500);
				AppContext.displayedImages.add(imageUri);
			}
		}
		// This step does not depend on loadedImage, so it also runs for a null bitmap.
		if( adapter.animate ){
			photoView.setVisibility(View.INVISIBLE);
			photoView.postDelayed(new ShowPhotoRunnable(this), 100);
		}
	}

	/**
	 * A failed load only hides the spinner; the pager's image options set no failure image.
	 */
	@Override
	public void onLoadingFailed(String imageUri, View view,
			FailReason failReason)
	{
		super.onLoadingFailed(imageUri, view, failReason);
		
		if( adapter.showProgress )
			progressBar.setVisibility(View.GONE);
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view)
	{
		super.onLoadingCancelled(imageUri, view);
		
		if( adapter.showProgress )
			progressBar.setVisibility(View.GONE);
	}
    
    
}
