/*
 * Ties a server photo's progress bar to ImageLoader's loading steps: reset and shown on start,
 * hidden on completion, cancellation or failure, while ProgressListener fills it in between. On
 * success it fades the image in over 500 ms only the first time its URI is missing from
 * AppContext.displayedImages, the same record ProfileImageListener uses.
 */
package com.privalia.tara.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.privalia.tara.data.AppContext;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * ImageLoader 로딩 상태에 따라 프로그래스바를 표시합니다.<br>
 */
final class ProgressImageListener extends SimpleImageLoadingListener {
	final ImagePagerAdapter adapter;
	final ProgressBar progressBar;
	
	ProgressImageListener(ImagePagerAdapter adapter, ProgressBar progressBar) {
		this.adapter = adapter;
		this.progressBar = progressBar;
	}
	
	@Override
	public void onLoadingStarted(String imageUri, View view) {
		super.onLoadingStarted(imageUri, view);
		// Reset so the bar starts from zero for this load.
		progressBar.setProgress(0);
		progressBar.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		super.onLoadingComplete(imageUri, view, loadedImage);
		progressBar.setVisibility(View.GONE);
		
		// A null bitmap skips the fade, and its URI is not recorded.
		if (loadedImage != null) {
			ImageView imageView = (ImageView) view;
				
			boolean firstDisplay = !AppContext.displayedImages.contains(imageUri);
			if (firstDisplay) {				
				FadeInBitmapDisplayer.animate(imageView, 500);
				AppContext.displayedImages.add(imageUri);
			}
		}
	}
	
	@Override
	public void onLoadingCancelled(String imageUri, View view) {
		super.onLoadingCancelled(imageUri, view);
		// The bar is hidden here too, so a cancelled load leaves no spinner behind.
		progressBar.setVisibility(View.GONE);
	}
	
	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason){
		super.onLoadingFailed(imageUri, view, failReason);
		progressBar.setVisibility(View.GONE);
	}
}
