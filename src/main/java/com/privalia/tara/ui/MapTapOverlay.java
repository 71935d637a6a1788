/*
 * A map overlay that draws nothing and only watches touches. When a finger lifts and the map
 * centre no longer matches the activity's static target point, the my-location button goes back to
 * its normal image. Every event is then passed on to the base overlay.
 */
package com.privalia.tara.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.privalia.honeyside.R;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Overlay;

final class MapTapOverlay extends Overlay {
    final OsmMapActivity activity;

    MapTapOverlay(OsmMapActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void draw(Canvas canvas, MapView osmMapView, boolean shadow) {
        // nothing to do
    }

    /**
     * Always returns true, whatever the event.
     */
    public boolean a(MotionEvent event) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event, MapView osmMapView) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Both coordinates are compared after multiplying by 10000 and flooring. For example,
            // 37.56789 and 37.56781 both become 375678 and count as equal. A difference in either
            // coordinate resets the button.
            if (!(Math.floor(osmMapView.getMapCenter().getLatitude() * 10000.0) == Math.floor(OsmMapActivity.targetPoint.latitude * 10000.0)
                    && Math.floor(osmMapView.getMapCenter().getLongitude() * 10000.0) == Math.floor(OsmMapActivity.targetPoint.longitude * 10000.0))) {
                activity.myLocationButton.setImageResource(R.drawable.btn_map_location_normal);
            }
        }
        return super.onTouchEvent(event, osmMapView);
    }
}
