/*
 * The second half of a seek-bar zoom-out. The seek-bar listener registers this listener before its
 * own setZoom call, and this listener applies the same zoom level again on the map view's next
 * global layout.
 */
package com.privalia.tara.ui;

import android.os.Build;
import android.view.ViewTreeObserver;

/**
 * Sets the zoom level again once after the next layout pass, then removes itself.
 */
final class MapZoomAfterLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final MapZoomSeekBarListener zoomSeekBarListener;
    final int zoomLevel;

    MapZoomAfterLayoutListener(MapZoomSeekBarListener zoomSeekBarListener, int zoomLevel) {
        this.zoomSeekBarListener = zoomSeekBarListener;
        this.zoomLevel = zoomLevel;
    }

    @Override
    public void onGlobalLayout() {
        // The map is reached through the seek-bar listener's activity. zoomLevel was computed from
        // the zoom level that was current before the seek-bar listener's setZoom call.
        zoomSeekBarListener.activity.mapView.getController().setZoom(zoomLevel);
        ViewTreeObserver observer = zoomSeekBarListener.activity.mapView.getViewTreeObserver();
        if (Build.VERSION.SDK_INT >= 16 /* Build.VERSION_CODES.JELLY_BEAN */) {
            observer.removeOnGlobalLayoutListener(this);
        } else {
            observer.removeGlobalOnLayoutListener(this);
        }
    }
}
