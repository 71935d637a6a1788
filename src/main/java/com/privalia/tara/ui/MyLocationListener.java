/*
 * Receives location fixes for the map screen. A fix hides loading, shows the my-location button,
 * stores the position and drops a user pointer marker. In my_location and write_location modes it
 * also makes the fix the selected coordinates, requests their address and animates the camera. It
 * then unregisters itself, so one fix is handled per registration.
 */
package com.privalia.tara.ui;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.privalia.honeyside.R;

final class MyLocationListener implements LocationListener {
    final GoogleMapActivity activity;

    MyLocationListener(GoogleMapActivity activity) {
        this.activity = activity;
    }

    public final void onLocationChanged(Location location) {
        activity.hideLoading();
        activity.myLocationButton.setVisibility(View.VISIBLE);
        activity.myLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        GoogleMap map = activity.googleMap;
        MarkerOptions options = (new MarkerOptions()).a(0.5F);
        options.position = activity.myLatLng;
        options.icon = BitmapDescriptorFactory.fromResource(R.drawable.icon_user_pointer);
        map.addMarker(options);
        // locationMode must be non-null here; other modes leave the selected coordinates and
        // camera unchanged.
        if (activity.locationMode.equals("my_location") || activity.locationMode.equals("write_location")) {
            activity.latitude = activity.myLatLng.latitude;
            activity.longitude = activity.myLatLng.longitude;
            activity.requestAddress();
            CameraPosition.Builder builder = new CameraPosition.Builder();
            builder.target = activity.myLatLng;
            // One level past the default, so a defaultZoom of 15 animates the camera to zoom 16.
            builder.zoom = activity.defaultZoom + 1.0F;
            CameraPosition position = builder.build();
            activity.googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(position));
        }
        ((LocationManager)activity.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(this);
    }

    public final void onProviderDisabled(String provider) {
        // A disabled provider only ends the loading state; no position is set.
        activity.hideLoading();
    }

    public final void onProviderEnabled(String provider) {
    }

    public final void onStatusChanged(String provider, int status, Bundle extras) {
    }
}
