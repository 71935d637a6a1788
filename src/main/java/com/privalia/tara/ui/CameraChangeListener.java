/*
 * Swaps the map's my-location button image whenever the camera moves. It shows the pushed image
 * while the camera target stays near the user's last known position, and the normal image
 * otherwise.
 */
package com.privalia.tara.ui;

import com.google.android.gms.maps.model.CameraPosition;
import com.privalia.honeyside.R;

final class CameraChangeListener implements com.google.android.gms.maps.GoogleMap.OnCameraChangeListener {
    final GoogleMapActivity activity;

    CameraChangeListener(GoogleMapActivity activity) {
        this.activity = activity;
    }

    public final void onCameraChange(CameraPosition position) {
        // Skipped when the position is unknown or exactly 0,0.
        if (activity.myLatLng == null || (activity.myLatLng.latitude == 0.0D && activity.myLatLng.longitude == 0.0D)) {
            return;
        }
        // The camera counts as centred on the user when both coordinates are within 5 units of the 4th decimal
        boolean atMyLocation;
        // Each coordinate is scaled by 10000 and floored, so 37.56781 becomes 375678. A target
        // latitude of 37.5670 (375670) is 8 away and clears the flag; 37.5675 (375675) is 3 away
        // and keeps it.
        if (Math.floor(activity.myLatLng.latitude * 10000D) < Math.floor(position.target.latitude * 10000D) - 5D || Math.floor(activity.myLatLng.latitude * 10000D) > Math.floor(position.target.latitude * 10000D) + 5D || Math.floor(activity.myLatLng.longitude * 10000D) < Math.floor(position.target.longitude * 10000D) - 5D || Math.floor(activity.myLatLng.longitude * 10000D) > Math.floor(position.target.longitude * 10000D) + 5D) {
            atMyLocation = false;
        } else
        {
            atMyLocation = true;
        }
        if (atMyLocation) {
            activity.myLocationButton.setImageResource(R.drawable.btn_map_location_push);
            return;
        } else {
            activity.myLocationButton.setImageResource(R.drawable.btn_map_location_normal);
            return;
        }
    }
}
