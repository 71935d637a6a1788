/*
 * Toggles the media viewer's controls on a confirmed single tap: visible controls are hidden, and
 * hidden ones are shown.
 */
package com.privalia.tara.store.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

final class ProductMediaGestureListener extends GestureDetector.SimpleOnGestureListener {
	final StoreProductMediaActivity activity;

	ProductMediaGestureListener(StoreProductMediaActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onSingleTapConfirmed(MotionEvent event) {
		// 2 is Configuration.ORIENTATION_LANDSCAPE. In landscape, a tap leaves the controls as
		// they are and only the default result is returned.
		if (this.activity.getResources().getConfiguration().orientation == 2) {
			return super.onSingleTapConfirmed(event);
		}
		if (this.activity.controlsLayout.getVisibility() == View.VISIBLE) {
			this.activity.hideControls();
		} else {
			this.activity.showControls();
		}
		return super.onSingleTapConfirmed(event);
	}
}
