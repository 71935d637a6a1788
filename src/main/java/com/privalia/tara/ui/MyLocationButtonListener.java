/*
 * Handles the my-location button on the map screen. It shows the button as pushed and hides the
 * search point delete button. When a position is known it makes that the selected location,
 * requests its address and animates the camera there.
 */
package com.privalia.tara.ui;

import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.privalia.honeyside.R;

final class MyLocationButtonListener implements android.view.View.OnClickListener {
    final GoogleMapActivity activity;

    MyLocationButtonListener(GoogleMapActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        switch (view.getId()) {
        default:
            return;

        case R.id.imageViewMyLocation: 
            activity.myLocationButton.setImageResource(R.drawable.btn_map_location_push);
            activity.searchPointDeleteButton.setVisibility(View.GONE);
            // With no position yet, only the button image and the delete button change.
            if (activity.myLatLng == null) {
                break;
            }
            activity.latitude = activity.myLatLng.latitude;
            activity.longitude = activity.myLatLng.longitude;
            activity.requestAddress();
            boolean noLocation;
            // The pointer marker is added here only when both coordinates are zero or below, such
            // as 0,0 or -33.8,-70.6; a position like 37.5,127.0 gets no new marker from this
            // handler.
            if (activity.latitude <= 0.0D && activity.longitude <= 0.0D) {
                noLocation = true;
            } else {
                noLocation = false;
            }
            if (noLocation) {
                GoogleMap map = activity.googleMap;
                MarkerOptions options = (new MarkerOptions()).a(0.5F);
                options.position = activity.myLatLng;
                options.icon = BitmapDescriptorFactory.fromResource(R.drawable.icon_user_pointer);
                map.addMarker(options);
            }
            activity.googleMap.animateCamera(CameraUpdateFactory.newLatLng(activity.myLatLng));
            break;
        }
    }
}
