/*
 * Takes a single location fix for the location detail screen. The first update hides the loading
 * indicator, stops further updates and stores the position as the activity's currentLatLng. It
 * then adds a user pointer marker there and moves the map camera to it at zoom 13. A disabled
 * provider also hides the loading indicator, while the other callbacks only log.
 */
package com.privalia.tara.ui;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.privalia.honeyside.R;

final class TimelineDetailLocationLocationListener implements LocationListener {
	final TimelineDetailLocationActivity activity;
	
	TimelineDetailLocationLocationListener(TimelineDetailLocationActivity activity) {
		this.activity = activity;
	}

	public final void onLocationChanged(Location location) {
		Log.d(	"TimelineDetailLocationActivity",
				"location = "+ location);

		activity.hideLoading();

		LocationManager locationManager = (LocationManager) activity
				.getSystemService(Context.LOCATION_SERVICE);

		// Unregistering at once makes this a single fix. Any later fix would otherwise add another
		// marker and re-centre the camera.
		locationManager.removeUpdates(this);

		// currentLatLng is the position the camera change listener compares against before
		// resetting the location button image.
		activity.currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());

		MarkerOptions markerOption = new MarkerOptions().a(0.5f);
		markerOption.position = activity.currentLatLng;
		markerOption.icon = BitmapDescriptorFactory.fromResource(R.drawable.icon_user_pointer);

		activity.googleMap.addMarker(markerOption);

		CameraPosition.Builder originBuilder = new CameraPosition.Builder();
		originBuilder.target = activity.currentLatLng;
		originBuilder.zoom = 13.0f;
		CameraPosition campos = originBuilder.build();
		// moveCamera jumps to the position without animating, and googleMap must already be set
		// when the first fix arrives.
		activity.googleMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newCameraPosition(campos));
	}

	public final void onProviderDisabled(String provider) {
		Log.d(	"TimelineDetailLocationActivity",
				"onProviderDisabled ");
		// Provider被disable时触发此函数，比如GPS被关闭

		activity.hideLoading();
	}

	public final void onProviderEnabled(String provider) {
		Log.d(	"TimelineDetailLocationActivity",
				"onProviderEnabled ");
		// Provider被enable时触发此函数，比如GPS被打开
	}

	public final void onStatusChanged(String provider, int status, Bundle extras) {
		Log.d(	"TimelineDetailLocationActivity",
				"onStatusChanged ");
		// Provider的转态在可用、暂时不可用和无服务三个状态直接切换时触发此函数
	}
}
