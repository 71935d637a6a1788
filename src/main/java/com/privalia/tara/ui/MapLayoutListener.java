/*
 * Runs on a global layout of the view tree: when the location overlay already has a fix, the map
 * controller centres on it, and either way the listener removes itself so that later layouts do
 * not recentre the map.
 */
package com.privalia.tara.ui;

import android.view.ViewTreeObserver;

/**
 * Once the OSM map is laid out with the member's own marker, centers it on the member's place,
 * then stops listening.
 */
final class MapLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final WhisperDetailPositionActivity activity;

    MapLayoutListener(WhisperDetailPositionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        if (activity.myLocationOverlay.getMyLocation() != null) {
            activity.mapView.getController().setCenter(activity.myLocationOverlay.getMyLocation());
        }
        activity.mapView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
