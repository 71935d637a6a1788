/*
 * After the osmdroid map view is laid out, sets zoom level 13 and centres the map on the given
 * point. It then unregisters itself, so this happens once for each registration.
 */
package com.privalia.tara.ui;

import android.os.Build;
import android.view.ViewTreeObserver;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;

import org.osmdroid.api.IMapController;
import org.osmdroid.util.GeoPoint;

final class TimelineDetailLocationCenterOnLayoutListener implements OnGlobalLayoutListener {
	final TimelineDetailLocationActivity activity;
	final GeoPoint point;
	
	TimelineDetailLocationCenterOnLayoutListener(TimelineDetailLocationActivity activity, GeoPoint point) {
		this.activity = activity;
		this.point = point;
	}
	
	public final void onGlobalLayout() {
		IMapController controller = activity.mapView.getController();
		controller.setZoom(13);
		controller.setCenter(point);
		// setCenter moves straight to the point first, so animateTo starts from that same point.
		controller.animateTo(point);

		ViewTreeObserver vto = activity.mapView.getViewTreeObserver();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			vto.removeOnGlobalLayoutListener(this);
		} else {
			vto.removeGlobalOnLayoutListener(this);
		}
	}
}
