package com.privalia.tara.adapter;

import android.view.View;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.d.b_2;

/**
 * ImageLoader 로딩률을 프로그래스바에 표시합니다.<br>
 */
final class ProgressListener implements b_2 {
	final ImagePagerAdapter adapter;
	final ProgressBar progressBar;
	
	ProgressListener(ImagePagerAdapter adapter, ProgressBar progressBar) {
		this.adapter = adapter;
		this.progressBar = progressBar;
	}
	
	@Override
	public void a(int current, int total) {
		progressBar.setProgress(Math.round(100.0f*current/total));
		if (total == current) progressBar.setVisibility(View.GONE);
	}		
}
