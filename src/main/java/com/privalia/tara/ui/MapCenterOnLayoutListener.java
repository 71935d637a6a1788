/*
 * Centres the map on the given point once the map view has been laid out, setting zoom level 13
 * first. It then unregisters itself, so later layouts do not move the camera back.
 */
package com.privalia.tara.ui;

import android.os.Build;
import android.view.ViewTreeObserver;

import org.osmdroid.api.IMapController;
import org.osmdroid.util.GeoPoint;

final class MapCenterOnLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final OsmMapActivity activity;
    final GeoPoint point;

    MapCenterOnLayoutListener(OsmMapActivity activity, GeoPoint point) {
        this.activity = activity;
        this.point = point;
    }

    @Override
    public void onGlobalLayout() {
        // This runs from a global layout callback, so the map view already has its measured size
        // when it is centred.
        IMapController controller = activity.mapView.getController();
        controller.setZoom(13);
        controller.setCenter(point);
        // The map is first set onto the point directly, then also animated toward the same point.
        controller.animateTo(point);
        ViewTreeObserver observer = activity.mapView.getViewTreeObserver();
        if (Build.VERSION.SDK_INT >= 16 /* Build.VERSION_CODES.JELLY_BEAN */) {
            observer.removeOnGlobalLayoutListener(this);
        } else {
            observer.removeGlobalOnLayoutListener(this);
        }
    }
}
