/*
 * One-shot layout listener for the osmdroid map. On the next layout pass it lowers the zoom level
 * by its stored step and then unregisters itself, so it runs once for each registration.
 */
package com.privalia.tara.ui;

import android.os.Build;
import android.view.ViewTreeObserver;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;

final class TimelineDetailLocationZoomStepListener implements OnGlobalLayoutListener {
	final TimelineDetailLocationSeekBarListener parent;
	final int step;
	
	TimelineDetailLocationZoomStepListener(TimelineDetailLocationSeekBarListener parent, int step) {
		this.parent = parent;
		this.step = step;
	}

	public final void onGlobalLayout() {
		parent.activity.mapView.getController().setZoom(parent.activity.mapView.getZoomLevel() - step);
		ViewTreeObserver vto = parent.activity.mapView.getViewTreeObserver();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			vto.removeOnGlobalLayoutListener(this);
		} else {
			vto.removeGlobalOnLayoutListener(this);
		}
	}

}
