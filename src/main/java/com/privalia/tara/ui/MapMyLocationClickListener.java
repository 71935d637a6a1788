/*
 * Handles a click on the my-location button. It switches the button to its pressed image, places a
 * user-pointer marker at the location overlay's current fix on a new overlay, and tells the
 * location overlay to follow further location updates.
 */
package com.privalia.tara.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.privalia.honeyside.R;

import java.util.ArrayList;

import org.osmdroid.DefaultResourceProxyImpl;
import org.osmdroid.views.overlay.ItemizedIconOverlay;
import org.osmdroid.views.overlay.OverlayItem;

final class MapMyLocationClickListener implements View.OnClickListener {
    final OsmMapActivity activity;

    MapMyLocationClickListener(OsmMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.myLocationButton.setImageResource(R.drawable.btn_map_location_push);
        ArrayList<OverlayItem> items = new ArrayList<OverlayItem>();
        Drawable drawable = activity.getResources().getDrawable(R.drawable.icon_user_pointer);
        // The marker has an empty title and snippet. Each click builds and adds a new one-item
        // overlay, so markers from earlier clicks stay on the map.
        items.add(new OverlayItem("", "", activity.myLocationOverlay.getMyLocation()));
        ItemizedIconOverlay<OverlayItem> locationOverlay = new ItemizedIconOverlay<OverlayItem>(items, drawable, activity.itemGestureListener, new DefaultResourceProxyImpl(activity));
        activity.mapView.getOverlays().add(locationOverlay);
        activity.myLocationOverlay.enableFollowLocation();
    }
}
