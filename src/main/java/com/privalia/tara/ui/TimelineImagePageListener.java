/*
 * Updates the counter whenever the pager settles on a page.
 */
package com.privalia.tara.ui;

/**
 * Keeps the "n / total" page counter on the page shown.
 */
final class TimelineImagePageListener extends android.support.v4.view.ViewPager.SimpleOnPageChangeListener {
	final TimelineDetailImageActivity activity;

	TimelineImagePageListener(TimelineDetailImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		// Java adds from left to right, so position + 1 is an int sum first; page index 2 of 5
		// shows "3 / 5".
		activity.countView.setText(position + 1 + " / " + activity.mediaCount);
	}
}
