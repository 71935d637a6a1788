/*
 * One-shot layout listener that, once the osmdroid map view has been laid out, sets zoom level 8
 * and centres the map on the given point.
 */
package com.privalia.tara.ui;

import android.view.ViewTreeObserver;

import org.osmdroid.api.IMapController;
import org.osmdroid.util.GeoPoint;

final class MapCenterLayoutListener
    implements android.view.ViewTreeObserver.OnGlobalLayoutListener {
    final WhisperDetailPositionActivity activity;
    final GeoPoint point;

    MapCenterLayoutListener(WhisperDetailPositionActivity whisperdetailpositionactivity, GeoPoint geopoint)
    {
        activity = whisperdetailpositionactivity;
        point = geopoint;
    }

    @Override
    @SuppressWarnings("deprecation")
	public final void onGlobalLayout()
    {
        IMapController controller = activity.mapView.getController();
        controller.setZoom(8);
        controller.setCenter(point);
        ViewTreeObserver viewtreeobserver = activity.mapView.getViewTreeObserver();
        // Removing itself on the first pass keeps later layout passes from re-centring the map;
        // the non-deprecated removal method exists from API 16.
        if(android.os.Build.VERSION.SDK_INT < 16)
            viewtreeobserver.removeGlobalOnLayoutListener(this);
        else
            viewtreeobserver.removeOnGlobalLayoutListener(this);
    }
}
