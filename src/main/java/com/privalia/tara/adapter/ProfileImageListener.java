/*
 * After a profile picture loads, fades it in over 500 ms the first time its URI is shown, then
 * records the URI in the app-wide AppContext.displayedImages so later binds of the same picture
 * appear without animation.
 */
package com.privalia.tara.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.privalia.tara.data.AppContext;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class ProfileImageListener extends SimpleImageLoadingListener {
	final MemberAdapter owner;
	
	ProfileImageListener(MemberAdapter owner) {
		this.owner = owner;
	}
	
	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		super.onLoadingComplete(imageUri, view, loadedImage);				
		
		if (loadedImage != null) {
			ImageView imageView = (ImageView) view;
			
			boolean firstDisplay = !AppContext.displayedImages.contains(imageUri);
			if (firstDisplay) {
				FadeInBitmapDisplayer.animate(imageView, 500);
				AppContext.displayedImages.add(imageUri);
			}
		}
	}
}
