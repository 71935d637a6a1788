/*
 * Positive-button handler of the delete-search-point dialog that moves the selection back to the
 * user's own position. It copies the last known coordinates into the activity and requests their
 * address. It then clears the map, places the user pointer marker and animates the camera there.
 */
package com.privalia.tara.ui;

import android.content.DialogInterface;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.privalia.honeyside.R;

final class ConfirmLocationListener implements android.content.DialogInterface.OnClickListener {
    final SearchPointDeleteClickListener parent;

    ConfirmLocationListener(SearchPointDeleteClickListener parent) {
        this.parent = parent;
    }

    public final void onClick(DialogInterface dialog, int i) {
        // Without a known position nothing happens, and the delete button, hidden when the dialog
        // opened, stays hidden.
        if (parent.activity.myLatLng != null) {
            parent.activity.latitude = parent.activity.myLatLng.latitude;
            parent.activity.longitude = parent.activity.myLatLng.longitude;
            parent.activity.requestAddress();
            // Clearing before adding leaves the user pointer as the only marker on the map.
            parent.activity.googleMap.clear();
            GoogleMap map = parent.activity.googleMap;
            MarkerOptions options = (new MarkerOptions()).a(0.5F);
            options.position = parent.activity.myLatLng;
            options.icon = BitmapDescriptorFactory.fromResource(R.drawable.icon_user_pointer);
            map.addMarker(options);
            parent.activity.googleMap.animateCamera(CameraUpdateFactory.newLatLng(parent.activity.myLatLng));
        }
    }
}
