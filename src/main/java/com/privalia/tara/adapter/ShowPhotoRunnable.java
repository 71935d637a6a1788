/*
 * Posted by PhotoLoadingListener 100 ms after a photo loads; it clears the photo view's animating
 * state and makes it visible again.
 */
package com.privalia.tara.adapter;

import android.view.View;

final class ShowPhotoRunnable implements Runnable
{
	final PhotoLoadingListener photoLoadingListener;
 
	ShowPhotoRunnable(PhotoLoadingListener photoloadinglistener)
	{
		super();
		photoLoadingListener = photoloadinglistener;
	}
 
	public void run()
	{
		photoLoadingListener.photoView.setAnimating( false );
		photoLoadingListener.photoView.setVisibility(View.VISIBLE);
	}

    
}
