/*
 * Turns the end of a seek bar drag into a zoom change on whichever map the location screen uses.
 * The activity's zoomProgress holds the last value, from 0 to 9. The difference from the released
 * progress is the number of levels to move, and the zoom buttons are enabled or disabled at the
 * two ends.
 */
package com.privalia.tara.ui;

import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;

final class TimelineDetailLocationSeekBarListener implements OnSeekBarChangeListener {
	final TimelineDetailLocationActivity activity;
	
	TimelineDetailLocationSeekBarListener(TimelineDetailLocationActivity activity) {
		this.activity = activity;
	}

	public final void onProgressChanged(SeekBar arg0, int arg1, boolean arg2) {
	}

	public final void onStartTrackingTouch(SeekBar arg0) {
	}

	/**
	 * Only the final position on release counts; progress changes during the drag are ignored.
	 */
	public final void onStopTrackingTouch(SeekBar seekBar) {
		int progress = seekBar.getProgress();

		if(activity.zoomProgress > progress && activity.zoomProgress > 0) { // more zoom out;
			// For example, zoomProgress 6 released at 2 gives step 4, and the map zooms out by
			// four levels.
			int step = activity.zoomProgress - progress;

			activity.zoomProgress = progress;

			activity.zoomInButton.setEnabled(true);

			if(activity.useGoogleMap) {
				activity.googleMap.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.zoomTo(activity.googleMap.getCameraPosition().zoom - step));
			} else {
				// The osmdroid branch also registers a one-shot layout listener that carries the
				// same step.
				activity.mapView.getViewTreeObserver().addOnGlobalLayoutListener(new TimelineDetailLocationZoomStepListener(this, step));
				activity.mapView.getController().setZoom(activity.mapView.getZoomLevel() - step);
			}

			if(activity.zoomProgress <= 0) {
				activity.zoomOutButton.setEnabled(false);
			}

			activity.disableButtonTemporarily(activity.zoomInButton);
		} else if(activity.zoomProgress < progress && activity.zoomProgress < 9) { // more zoom in;
			int step = progress - activity.zoomProgress;

			if(activity.zoomProgress + step > 9) {
				progress = 9;
			}

			activity.zoomProgress = progress;

			activity.zoomOutButton.setEnabled(true);

			if(activity.useGoogleMap) {
				activity.googleMap.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.zoomTo(activity.googleMap.getCameraPosition().zoom + step));
			} else {
				activity.mapView.getController().setZoom(activity.mapView.getZoomLevel() + step);
			}

			if(activity.zoomProgress >= 9) {
				activity.zoomInButton.setEnabled(false);
			}

			activity.disableButtonTemporarily(activity.zoomOutButton);
		}
	}
}
