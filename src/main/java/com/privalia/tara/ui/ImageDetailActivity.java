/*
 * Shows the single image named by the url extra in a one-page PhotoPagerAdapter on a
 * HoneyViewPager, and adds ImagePhotoLayoutListener to the pager's tree observer so that work
 * needing the laid-out size runs after layout.
 */
package com.privalia.tara.ui;

import android.os.Bundle;
import android.view.ViewTreeObserver;

import com.privalia.honeyside.R;
import com.privalia.tara.adapter.PhotoPagerAdapter;
import com.privalia.tara.util.HoneyViewPager;

import java.util.Arrays;

/**
 * One photo ("url") full screen, fitted to the screen once laid out; back closes it.
 */
public class ImageDetailActivity extends BaseActivity {
	HoneyViewPager photoPager;
	PhotoPagerAdapter photoAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_detail);

		photoPager = (HoneyViewPager) findViewById(R.id.image_detail_pager);
		// Arrays.asList makes a fixed one-item list; a missing url extra still gives one null
		// entry.
		photoAdapter = new PhotoPagerAdapter(this, Arrays.asList(getIntent().getStringExtra("url")), true, true);
		photoPager.setAdapter(photoAdapter);
		ViewTreeObserver observer = photoPager.getViewTreeObserver();
		if (observer != null) {
			observer.addOnGlobalLayoutListener(new ImagePhotoLayoutListener(this));
		}
	}
}
