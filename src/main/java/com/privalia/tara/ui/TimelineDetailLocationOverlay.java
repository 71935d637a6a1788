/*
 * osmdroid overlay that draws nothing and only watches touches. When a finger lifts while the map
 * centre differs from the user's location, it switches the location button back to its normal
 * image. On every path it returns whatever the base Overlay's onTouchEvent returns.
 */
package com.privalia.tara.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.privalia.honeyside.R;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Overlay;

final class TimelineDetailLocationOverlay extends Overlay {
	final TimelineDetailLocationActivity activity;
	
	TimelineDetailLocationOverlay(TimelineDetailLocationActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	protected final void draw(Canvas arg0, MapView arg1, boolean arg2) {
		
	}

	public final boolean a(MotionEvent arg0) {
		return true;
	}

	@Override
	public final boolean onTouchEvent(MotionEvent arg0, MapView mv) {
		if(arg0.getAction() == MotionEvent.ACTION_UP) {
			// With no overlay, no known location or no map centre there is nothing to compare, so
			// the button is left alone.
			if(activity.myLocationOverlay == null || activity.myLocationOverlay.getMyLocation() == null ||
				mv == null || mv.getMapCenter() == null) {
				return super.onTouchEvent(arg0, mv);
			}

			// Both positions are floored at four decimals before comparing. For example, 41.38792
			// and 41.38799 both give 413879 and count as a match, so the button keeps its current
			// image.
			if((Math.floor(mv.getMapCenter().getLatitude() * 10000d) == Math.floor(activity.myLocationOverlay.getMyLocation().getLatitude() * 10000d)) &&
					(Math.floor(mv.getMapCenter().getLongitude() * 10000d) == Math.floor(activity.myLocationOverlay.getMyLocation().getLongitude() * 10000d))) {
				return super.onTouchEvent(arg0, mv);
			}

			activity.myLocationButton.setImageResource(R.drawable.btn_map_location_normal);
		}

		return super.onTouchEvent(arg0, mv); 
	}
}
