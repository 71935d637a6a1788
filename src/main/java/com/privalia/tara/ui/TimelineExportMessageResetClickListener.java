/*
 * Dialog button handler that removes the chosen location. It clears either the Google map or the
 * osmdroid overlays, whichever is in use, and sets hasLocation to false. It then zeroes the
 * timeline's coordinates, clears its address and refreshes the location views.
 */
package com.privalia.tara.ui;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

final class TimelineExportMessageResetClickListener implements OnClickListener {
	final TimelineExportMessageActivity activity;
	
	TimelineExportMessageResetClickListener(TimelineExportMessageActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which) {
		if(activity.googleMapAvailable) {
			activity.googleMap.clear();
		} else {
			activity.osmMapView.getOverlays().clear();
		}
		activity.hasLocation = false;
		activity.timeline.setXpos(0d);
    	activity.timeline.setYpos(0d);
    	activity.timeline.setAddress(null);
    	
    	activity.updateLocationViews(false);
	}
}
