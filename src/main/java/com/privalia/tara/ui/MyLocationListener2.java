/*
 * Location listener for the position screen that takes a single fix: it hides the loading
 * indicator, stops further updates, stores the position, adds a user marker and moves the camera
 * there at zoom 13.
 */
package com.privalia.tara.ui;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.privalia.honeyside.R;

final class MyLocationListener2 implements LocationListener {

    final WhisperDetailPositionActivity activity;

    MyLocationListener2(WhisperDetailPositionActivity whisperdetailpositionactivity)
    {
        activity = whisperdetailpositionactivity;
    }

    @Override
    public final void onLocationChanged(Location location)
    {
        Log.d("WhisperDetailPositionActivity", (new StringBuilder("location = ")).append(location).toString());
        // Updates are removed inside the first callback, so later fixes do not move the marker or
        // camera again.
        activity.hideLoading();
        ((LocationManager)activity.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(this);
        // myLatLng is set before moveCamera, so the camera change this causes matches it in
        // MapCameraChangeListener and leaves the location button unchanged.
        activity.myLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        GoogleMap googlemap = activity.googleMap;
        MarkerOptions markeroptions = new MarkerOptions().a(0.5F);
        markeroptions.position = activity.myLatLng;
        markeroptions.icon = BitmapDescriptorFactory.fromResource(R.drawable.icon_user_pointer);
        googlemap.addMarker(markeroptions);
        // The camera jumps without animation, centring on the new position at zoom 13.
        CameraPosition.Builder builder = new CameraPosition.Builder();
        builder.target = activity.myLatLng;
        builder.zoom = 13F;
        CameraPosition cameraposition = builder.build();
        activity.googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraposition));
    }

    @Override
    public final void onProviderDisabled(String s)
    {
        Log.d("WhisperDetailPositionActivity", "onProviderDisabled ");
        // A disabled provider also ends the wait and leaves myLatLng unchanged, while enabling a
        // provider or a status change only logs.
        activity.hideLoading();
    }

    @Override
    public final void onProviderEnabled(String s)
    {
        Log.d("WhisperDetailPositionActivity", "onProviderEnabled ");
    }

    @Override
    public final void onStatusChanged(String s, int i, Bundle bundle)
    {
        Log.d("WhisperDetailPositionActivity", "onStatusChanged ");
    }
}
