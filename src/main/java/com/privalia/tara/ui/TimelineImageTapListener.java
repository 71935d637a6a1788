/*
 * A gesture listener whose confirmed single tap toggles the overlay, choosing by uiLayout's
 * current visibility.
 */
package com.privalia.tara.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * A single tap hides the text and interaction layer when it shows, and shows it when hidden.
 */
final class TimelineImageTapListener extends GestureDetector.SimpleOnGestureListener {
	final TimelineDetailImageActivity activity;

	TimelineImageTapListener(TimelineDetailImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		// onSingleTapConfirmed fires only after the double-tap timeout, so a double tap does not
		// toggle.
		if (activity.uiLayout.getVisibility() == View.VISIBLE) {
			activity.hideUi();
		} else {
			activity.showUi();
		}
		return true;
	}
}
