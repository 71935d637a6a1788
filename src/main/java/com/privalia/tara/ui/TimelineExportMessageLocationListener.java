/*
 * Takes a single location fix for the export message screen. It hides the loading indicator, stops
 * further updates, stores the position as currentLatLng and moves the map camera there at zoom 14,
 * without placing a marker. A disabled provider also hides the indicator, while the other
 * callbacks only log.
 */
package com.privalia.tara.ui;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

final class TimelineExportMessageLocationListener implements LocationListener {
	final TimelineExportMessageActivity activity;
	
	TimelineExportMessageLocationListener(TimelineExportMessageActivity activity) {
		this.activity = activity;
	}

	public final void onLocationChanged(Location location) {
		Log.d(	"TimelineExportMessageActivity",
				"location = "+ location);

		activity.hideLoading();

		LocationManager locationManager = (LocationManager) activity
				.getSystemService(Context.LOCATION_SERVICE);

		// Removing itself on the first fix means later fixes neither overwrite currentLatLng nor
		// move the camera again.
		locationManager.removeUpdates(this);

		activity.currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());

		CameraPosition.Builder originBuilder = new CameraPosition.Builder();
		originBuilder.target = activity.currentLatLng;
		originBuilder.zoom = 14.0f;
		CameraPosition campos = originBuilder.build();
		// moveCamera jumps straight to the position, and googleMap must already be set when the
		// first fix arrives.
		activity.googleMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newCameraPosition(campos));
	}

	public final void onProviderDisabled(String provider) {
		Log.d(	"TimelineExportMessageActivity",
				"onProviderDisabled ");
		// Provider被disable时触发此函数，比如GPS被关闭

		activity.hideLoading();
	}

	public final void onProviderEnabled(String provider) {
		Log.d(	"TimelineExportMessageActivity",
				"onProviderEnabled ");
		// Provider被enable时触发此函数，比如GPS被打开
	}

	public final void onStatusChanged(String provider, int status, Bundle extras) {
		Log.d(	"TimelineExportMessageActivity",
				"onStatusChanged ");
		// Provider的转态在可用、暂时不可用和无服务三个状态直接切换时触发此函数
	}
}
