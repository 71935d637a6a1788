/*
 * Fills a server photo's progress bar as data arrives and hides it once the whole image has
 * loaded.
 */
package com.privalia.tara.adapter;

import android.view.View;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

/**
 * ImageLoader 로딩률을 프로그래스바에 표시합니다.<br>
 */
final class ProgressListener implements ImageLoadingProgressListener {
	final ImagePagerAdapter adapter;
	final ProgressBar progressBar;
	
	ProgressListener(ImagePagerAdapter adapter, ProgressBar progressBar) {
		this.adapter = adapter;
		this.progressBar = progressBar;
	}
	
	@Override
	public void onProgressUpdate(String imageUri, View view, int current, int total) {
		// Float math then rounding, e.g. 512 of 2048 gives 25.
		progressBar.setProgress(Math.round(100.0f*current/total));
		if (total == current) progressBar.setVisibility(View.GONE);
	}		
}
