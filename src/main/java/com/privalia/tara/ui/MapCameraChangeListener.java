/*
 * Camera listener for the Google Maps variant of the position screen that resets the location
 * button once the camera target drifts from the user's position.
 */
package com.privalia.tara.ui;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.privalia.honeyside.R;

final class MapCameraChangeListener
    implements GoogleMap.OnCameraChangeListener {
    final WhisperDetailPositionActivity activity;

    MapCameraChangeListener(WhisperDetailPositionActivity whisperdetailpositionactivity)
    {
        activity = whisperdetailpositionactivity;
    }

    @Override
    public final void onCameraChange(CameraPosition cameraposition)
    {
        // Switch back to the normal location button once the camera leaves the user's position
        if(activity.myLatLng != null && !(activity.myLatLng.latitude == 0.0D && activity.myLatLng.longitude == 0.0D)
                && (Math.floor(cameraposition.target.latitude * 10000D) != Math.floor(activity.myLatLng.latitude * 10000D)
                || Math.floor(cameraposition.target.longitude * 10000D) != Math.floor(activity.myLatLng.longitude * 10000D)))
            activity.myLocationButton.setImageResource(R.drawable.btn_map_location_normal);
    }
}
