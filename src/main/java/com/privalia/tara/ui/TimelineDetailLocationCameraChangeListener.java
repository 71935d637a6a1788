package com.privalia.tara.ui;

import com.google.android.gms.maps.model.CameraPosition;
import com.privalia.honeyside.R;

/**
 * Resets the my-location button image when the camera moves away from the stored position.
 */
final class TimelineDetailLocationCameraChangeListener implements com.google.android.gms.maps.GoogleMap.OnCameraChangeListener {
	final TimelineDetailLocationActivity activity;
	
	TimelineDetailLocationCameraChangeListener(TimelineDetailLocationActivity activity) {
		this.activity = activity;
	}

	public final void onCameraChange(CameraPosition arg0) {
		// Positions are compared after flooring at four decimal places, e.g. 37.56789 and 37.56781
		// both give 375678 and count as the same spot. A stored position of exactly 0,0 skips the
		// check.
		if(activity.currentLatLng != null && 
			!(activity.currentLatLng.latitude == 0d && activity.currentLatLng.longitude == 0d) &&
			(Math.floor((arg0.target.latitude) * 10000d) != Math.floor((activity.currentLatLng.latitude) * 10000d) || 
					Math.floor((arg0.target.longitude) * 10000d) != Math.floor((activity.currentLatLng.longitude) * 10000d))) {
			activity.myLocationButton.setImageResource(R.drawable.btn_map_location_normal);
		}
	}
}
