/*
 * Tracks the selected media page. It stores the page index, which the save and share code reads,
 * and shows a one-based counter, so the first of five items reads "1 / 5".
 */
package com.privalia.tara.store.activity;

import android.support.v4.view.ViewPager;

final class ProductMediaPageListener extends ViewPager.SimpleOnPageChangeListener {
	final StoreProductMediaActivity activity;

	ProductMediaPageListener(StoreProductMediaActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPageSelected(int i) {
		this.activity.currentIndex = i;
		this.activity.pageIndicatorText.setText((i + 1) + " / " + this.activity.totalCount);
	}

	@Override
	public final void onPageScrollStateChanged(int i) {
	}
}
