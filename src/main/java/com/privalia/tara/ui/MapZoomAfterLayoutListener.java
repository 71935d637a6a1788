package com.privalia.tara.ui;

import android.os.Build;
import android.view.ViewTreeObserver;

/**
 * Applies a zoom step once after the next layout pass, then removes itself.
 */
final class MapZoomAfterLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final MapZoomSeekBarListener zoomSeekBarListener;
    final int zoomDelta;

    MapZoomAfterLayoutListener(MapZoomSeekBarListener zoomSeekBarListener, int zoomDelta) {
        this.zoomSeekBarListener = zoomSeekBarListener;
        this.zoomDelta = zoomDelta;
    }

    @Override
    public void onGlobalLayout() {
        // Lowers the map zoom by zoomDelta a second time, this time after the layout.
        zoomSeekBarListener.activity.mapView.getController().setZoom(zoomSeekBarListener.activity.mapView.getZoomLevel() - zoomDelta);
        ViewTreeObserver observer = zoomSeekBarListener.activity.mapView.getViewTreeObserver();
        // removeOnGlobalLayoutListener exists only from API 16; older releases need the deprecated
        // name.
        if (Build.VERSION.SDK_INT >= 16 /* Build.VERSION_CODES.JELLY_BEAN */) {
            observer.removeOnGlobalLayoutListener(this);
        } else {
            observer.removeGlobalOnLayoutListener(this);
        }
    }
}
